/*
 * Handles clicks on the do-not-disturb screen. One listener class serves several buttons, and the
 * mode given at construction picks the branch. The save branch stores the activity's
 * notDisturbConfig and builds a NotDisturbBean from its on/off state and its start and end times
 * split by 60. It posts that bean in a BleTaskRunnable to the connection's pushHandler, then
 * closes the activity. The time branches open a dialog and preset it with the stored time.
 */
package app.ui.notdisturb;

import android.view.View;
import android.widget.Toast;

import app.ble.BleDeviceConnection;
import app.ble.BleTaskRunnable;
import app.main.UpdateFlags;
import app.media.MathFunction;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.NotDisturbConfig;
import com.velraro.watch.ui.device.notdisturb.NotDisturbActivity;

import java.util.Objects;

import wearable.bean.NotDisturbBean;

public final class NotDisturbClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Every value other than 0, 1 and 2 goes to the end-time branch.
     */
    public final int mode;
    /**
     * The screen whose config is read and saved, and which is finished on close or after a
     * successful save.
     */
    public final NotDisturbActivity activity;

    public NotDisturbClickListener(NotDisturbActivity notDisturbActivity, int i) {
        this.mode = i;
        this.activity = notDisturbActivity;
    }

    // Mode 0 closes the screen, 1 saves and sends the config, 2 picks the start time, others pick the end time
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NotDisturbActivity notDisturbActivity = this.activity;
                int i = NotDisturbActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(notDisturbActivity, "this$0");
                // Only finish is called in this branch, so the config is not saved here.
                notDisturbActivity.finish();
                return;
            case 1:
                NotDisturbActivity notDisturbActivity2 = this.activity;
                int i2 = NotDisturbActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(notDisturbActivity2, "this$0");
                // Nothing is saved or sent unless the device is connected and UpdateFlags.flagOne is
                // set. Otherwise the user is asked to connect first and the screen stays open.
                if (notDisturbActivity2.getRepository().isConnected && UpdateFlags.flagOne) {
                    // Each nested check re-reads the activity's notDisturbConfig field instead of
                    // reusing a local. A null at any read ends at throwUninitialized instead of
                    // sending.
                    NotDisturbConfig notDisturbConfig = notDisturbActivity2.notDisturbConfig;
                    if (notDisturbConfig != null) {
                        // save runs before the bean is built, and the values sent below are read
                        // from the same config field afterwards.
                        notDisturbConfig.save();
                        NotDisturbConfig notDisturbConfig2 = notDisturbActivity2.notDisturbConfig;
                        if (notDisturbConfig2 != null) {
                            // The checked state becomes an int flag: 1 when enabled, 0 when not.
                            int i3 = notDisturbConfig2.isChecked() ? 1 : 0;
                            NotDisturbConfig notDisturbConfig3 = notDisturbActivity2.notDisturbConfig;
                            if (notDisturbConfig3 != null) {
                                // Each time is split into the quotient and remainder by 60. For
                                // example, a start of 1350 gives 22 and 30, and an end of 420
                                // gives 7 and 0.
                                int startTime = notDisturbConfig3.getStartTime() / 60;
                                NotDisturbConfig notDisturbConfig4 = notDisturbActivity2.notDisturbConfig;
                                if (notDisturbConfig4 != null) {
                                    int startTime2 = notDisturbConfig4.getStartTime() % 60;
                                    NotDisturbConfig notDisturbConfig5 = notDisturbActivity2.notDisturbConfig;
                                    if (notDisturbConfig5 != null) {
                                        int endTime = notDisturbConfig5.getEndTime() / 60;
                                        NotDisturbConfig notDisturbConfig6 = notDisturbActivity2.notDisturbConfig;
                                        if (notDisturbConfig6 != null) {
                                            // The bean receives the flag, start quotient, start
                                            // remainder, end quotient and end remainder, in that
                                            // order.
                                            NotDisturbBean notDisturbBean = new NotDisturbBean(i3, startTime, startTime2, endTime, notDisturbConfig6.getEndTime() % 60);
                                            BleDeviceConnection bleConnection = notDisturbActivity2.getRepository();
                                            // If getRepository returned null, this throws
                                            // NullPointerException before pushHandler is read.
                                            Objects.requireNonNull(bleConnection);
                                            // The toast and finish run right after post returns;
                                            // nothing here waits for a reply from the device.
                                            bleConnection.pushHandler.post(new BleTaskRunnable(bleConnection, notDisturbBean));
                                            // A duration of 0 is Toast.LENGTH_SHORT.
                                            Toast.makeText(notDisturbActivity2, R.string.set_success, 0).show();
                                            notDisturbActivity2.finish();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the field is null at a later read, after save has already
                        // run. The throw null makes sure the branch never falls through to the
                        // toast below.
                        MathFunction.throwUninitialized("config");
                        throw null;
                    }
                    // Reached when notDisturbConfig is null at the first read, before anything is
                    // saved.
                    MathFunction.throwUninitialized("config");
                    throw null;
                }
                // Shown when the connection is not connected or flagOne is false. The activity
                // stays open.
                Toast.makeText(notDisturbActivity2, R.string.please_connect_device_first, 0).show();
                return;
            case 2:
                NotDisturbActivity notDisturbActivity3 = this.activity;
                int i4 = NotDisturbActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(notDisturbActivity3, "this$0");
                // The dialog is shown first and then preset with the stored start time.
                StartTimeDialog startTimeDialog = new StartTimeDialog(notDisturbActivity3);
                startTimeDialog.show();
                NotDisturbConfig notDisturbConfig7 = notDisturbActivity3.notDisturbConfig;
                if (notDisturbConfig7 != null) {
                    startTimeDialog.setTime(notDisturbConfig7.getStartTime());
                    return;
                } else {
                    MathFunction.throwUninitialized("config");
                    throw null;
                }
            default:
                NotDisturbActivity notDisturbActivity4 = this.activity;
                int i5 = NotDisturbActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(notDisturbActivity4, "this$0");
                // Same flow as mode 2, using EndTimeDialog and the stored end time.
                EndTimeDialog endTimeDialog = new EndTimeDialog(notDisturbActivity4);
                endTimeDialog.show();
                NotDisturbConfig notDisturbConfig8 = notDisturbActivity4.notDisturbConfig;
                if (notDisturbConfig8 != null) {
                    endTimeDialog.setTime(notDisturbConfig8.getEndTime());
                    return;
                } else {
                    MathFunction.throwUninitialized("config");
                    throw null;
                }
        }
    }
}
