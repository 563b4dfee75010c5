/*
 * Handles clicks on the sedentary reminder screen, with the fg code chosen at construction
 * deciding the action. Code 0 closes the screen. Code 1 saves the current reminder settings, sends
 * them to the connected watch and closes. Codes 2 to 6 and any other value open a picker preset
 * from the activity's reminderConfig. The activity holds all shared state: its device connection,
 * its config and the option lists the pickers are indexed into. Every branch that reads
 * reminderConfig throws if it was never set.
 */
package app.sedentary;

import android.view.View;
import android.widget.Toast;

import wearable.bean.SedentaryReminderBean;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.SedentaryReminderConfig;
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity;

import app.ble.BleDeviceConnection;
import app.main.UpdateFlags;
import app.observe.DispatchTask;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SedentaryClickListener implements View.OnClickListener {
    /**
     * Action code, fixed for the listener's lifetime. 0 and 1 are actions, 2 to 6 choose a picker,
     * and any other value opens the not-disturb end picker.
     */
    public final int fg;
    /**
     * Screen whose connection, config and option lists every branch reads.
     */
    public final SedentaryReminderActivity activity;

    public SedentaryClickListener(SedentaryReminderActivity activity, int type) {
        this.fg = type;
        // The switch has only a default case, so activity is stored for every type.
        switch (type) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (fg) {
            case 0: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes without saving or sending anything.
                activity.finish();
                break;
            }
            case 1: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both the connection flag and UpdateFlags.flagOne must be true. Otherwise nothing
                // is saved or sent, and the screen stays open after a toast.
                if (activity.appStore.isConnected && UpdateFlags.flagOne) {
                    SedentaryReminderConfig savedConfig = activity.reminderConfig;
                    if (savedConfig == null) {
                        // Throws UninitializedPropertyAccessException naming config when it was
                        // never set; the throw null after it is never reached and only marks the
                        // branch as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    } else {
                        // save() runs before any field is read for the bean, so the device push is
                        // built only after the config has been saved.
                        savedConfig.save();
                        // Every field below re-reads activity.reminderConfig behind its own null
                        // check; all the reads return the same object, so a config that passed the
                        // first check passes them all.
                        SedentaryReminderConfig checkedConfig = activity.reminderConfig;
                        if (checkedConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        } else {
                            // The bean takes the on/off state as an int: 1 when checked, 0 when
                            // not.
                            int checked = checkedConfig.isChecked() ? 1 : 0;
                            SedentaryReminderConfig startHourConfig = activity.reminderConfig;
                            if (startHourConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            } else {
                                // Times are kept as minutes since midnight and split into hour and
                                // minute; e.g. 510 gives hour 8, minute 30.
                                int startHour = startHourConfig.getStartTime() / 60;
                                SedentaryReminderConfig startMinuteConfig = activity.reminderConfig;
                                if (startMinuteConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                } else {
                                    int startMinute = startMinuteConfig.getStartTime() % 60;
                                    SedentaryReminderConfig endHourConfig = activity.reminderConfig;
                                    if (endHourConfig == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("config");
                                        throw null;
                                    } else {
                                        // The end time is split the same way; e.g. 1290 gives hour
                                        // 21, minute 30.
                                        int endHour = endHourConfig.getEndTime() / 60;
                                        SedentaryReminderConfig endMinuteConfig = activity.reminderConfig;
                                        if (endMinuteConfig == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("config");
                                            throw null;
                                        } else {
                                            int endMinute = endMinuteConfig.getEndTime() % 60;
                                            SedentaryReminderConfig intervalConfig = activity.reminderConfig;
                                            if (intervalConfig == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                                throw null;
                                            } else {
                                                // The interval is passed on as stored, with no
                                                // splitting.
                                                int interval = intervalConfig.getInterval();
                                                SedentaryReminderConfig notDisturbStartHourConfig = activity.reminderConfig;
                                                if (notDisturbStartHourConfig == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                                    throw null;
                                                } else {
                                                    // The not-disturb window uses the same minute split;
                                                    // e.g. 750 gives hour 12, minute 30.
                                                    int notDisturbStartHour = notDisturbStartHourConfig.getNotDisturbStartTime() / 60;
                                                    SedentaryReminderConfig notDisturbStartMinuteConfig = activity.reminderConfig;
                                                    if (notDisturbStartMinuteConfig == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("config");
                                                        throw null;
                                                    } else {
                                                        int notDisturbStartMinute = notDisturbStartMinuteConfig.getNotDisturbStartTime() % 60;
                                                        SedentaryReminderConfig notDisturbEndHourConfig = activity.reminderConfig;
                                                        if (notDisturbEndHourConfig == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("config");
                                                            throw null;
                                                        } else {
                                                            int notDisturbEndHour = notDisturbEndHourConfig.getNotDisturbEndTime() / 60;
                                                            SedentaryReminderConfig notDisturbEndMinuteConfig = activity.reminderConfig;
                                                            if (notDisturbEndMinuteConfig == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                                                throw null;
                                                            } else {
                                                                int notDisturbEndMinute = notDisturbEndMinuteConfig.getNotDisturbEndTime() % 60;
                                                                SedentaryReminderConfig stepThresholdConfig = activity.reminderConfig;
                                                                if (stepThresholdConfig == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                                                    throw null;
                                                                } else {
                                                                    // The step threshold is passed on unchanged, like
                                                                    // the interval.
                                                                    int stepThreshold = stepThresholdConfig.getStepThreshold();
                                                                    // Values go in as on/off, start hour and minute, end
                                                                    // hour and minute, interval, not-disturb start and
                                                                    // end hour and minute, then step threshold; swapping
                                                                    // any two changes which bean position receives them.
                                                                    SedentaryReminderBean reminderBean = new SedentaryReminderBean(checked, startHour, startMinute, endHour, endMinute, interval, notDisturbStartHour, notDisturbStartMinute, notDisturbEndHour, notDisturbEndMinute, stepThreshold);
                                                                    BleDeviceConnection connection = activity.appStore;
                                                                    // Throws NullPointerException if the activity holds
                                                                    // no connection object.
                                                                    Objects.requireNonNull(connection);
                                                                    // The bean is wrapped with the connection in a
                                                                    // DispatchTask and handed to pushHandler.post
                                                                    // instead of being sent inside this click.
                                                                    connection.pushHandler.post(new DispatchTask(connection, reminderBean));
                                                                    // The success toast is shown right after posting,
                                                                    // without waiting for any result of the task.
                                                                    Toast.makeText(activity, R.string.set_success, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The literal 0 is Toast.LENGTH_SHORT; returning here skips finish, so the
                    // user stays on the screen to connect.
                    Toast.makeText(activity, R.string.please_connect_device_first, 0).show();
                    return;
                }

                // Reached only after a send was posted, so the screen closes only once the
                // settings have gone out.
                activity.finish();
                break;
            }
            case 2: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each picker is shown first and then given its preselection.
                ReminderIntervalPicker picker = new ReminderIntervalPicker(activity);
                picker.show();
                List<Integer> intervalMinutes = activity.intervalMinutes;
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Preselects the stored interval's index in intervalMinutes; a value not in the
                // list gives -1 from indexOf, which is passed on unchanged.
                picker.setSelectedItem(intervalMinutes.indexOf(config.getInterval()));
                break;
            }
            case 3: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StepThresholdPicker picker = new StepThresholdPicker(activity);
                picker.show();
                List<Integer> stepThresholds = activity.stepThresholds;
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The same lookup for the step threshold in stepThresholds, giving -1 when the
                // value is absent.
                picker.setSelectedItem(stepThresholds.indexOf(config.getStepThreshold()));
                break;
            }
            case 4: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StartTimePicker picker = new StartTimePicker(activity);
                picker.show();
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Time pickers get the raw minute count that case 1 splits by 60, not an hour and
                // minute pair.
                picker.setTime(config.getStartTime());
                break;
            }
            case 5: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EndTimePicker picker = new EndTimePicker(activity);
                picker.show();
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Preset with the stored end minute count.
                picker.setTime(config.getEndTime());
                break;
            }
            case 6: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NotDisturbStartPicker picker = new NotDisturbStartPicker(activity);
                picker.show();
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Preset with the stored not-disturb start minute count.
                picker.setTime(config.getNotDisturbStartTime());
                break;
            }
            // Any fg above 6 or below 0 lands here and opens the not-disturb end picker.
            default: {
                SedentaryReminderActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NotDisturbEndPicker picker = new NotDisturbEndPicker(activity);
                picker.show();
                SedentaryReminderConfig config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                picker.setTime(config.getNotDisturbEndTime());
                break;
            }
        }
    }
}
