/*
 * Dispatches clicks on the drink-water reminder screen by a type fixed at construction. A click
 * closes the screen, saves and sends the reminder settings, or opens one of five pickers for the
 * interval and the four times. The activity's config object is the shared state: pickers are
 * seeded from it, and the save path writes it to the LitePal database, converts it to a
 * DrinkWaterReminderBean and posts that to the device connection's handler. Saving needs a
 * connected device and UpdateFlags.flagOne, and the screen closes only when both hold.
 */
package drinkwater;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import wearable.bean.DrinkWaterReminderBean;

import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig;
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity;

import app.ble.BleDeviceConnection;
import app.ble.BleTaskRunnable;
import app.main.UpdateFlags;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class DrinkWaterClickListener implements View.OnClickListener {
    // Selects which view of the activity this listener handles
    public final int type;
    /**
     * The activity owns the repository, config and minuteOptions that each case reads.
     */
    public final DrinkWaterReminderActivity activity;

    public DrinkWaterClickListener(DrinkWaterReminderActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                DrinkWaterReminderActivity activity = this.activity;
                // The screen stays open when this check fails, so edits are kept for another try.
                if (!activity.repository.isConnected || !UpdateFlags.flagOne) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, R.string.please_connect_device_first, 0).show();
                    return;
                } else {
                    LitePalSupport litePalSupport = activity.config;
                    // The config is written to the local database before anything is sent, so the
                    // stored values are kept whatever then happens to the queued task.
                    litePalSupport.save();
                    DrinkWaterReminderConfig drinkWaterReminderConfig = activity.config;
                    boolean isChecked = drinkWaterReminderConfig.isChecked();
                    DrinkWaterReminderConfig drinkWaterReminderConfig2 = activity.config;
                    // Each stored time is split by / 60 and % 60 into the two values the bean
                    // takes per time, e.g. 510 gives 8 and 30; the end and not-disturb times use
                    // the same split.
                    int startTime = drinkWaterReminderConfig2.getStartTime() / 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig3 = activity.config;
                    int startTime2 = drinkWaterReminderConfig3.getStartTime() % 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig4 = activity.config;
                    int endTime = drinkWaterReminderConfig4.getEndTime() / 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig5 = activity.config;
                    int endTime2 = drinkWaterReminderConfig5.getEndTime() % 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig6 = activity.config;
                    // The interval is passed whole, without a split.
                    int interval = drinkWaterReminderConfig6.getInterval();
                    DrinkWaterReminderConfig drinkWaterReminderConfig7 = activity.config;
                    int notDisturbStartTime = drinkWaterReminderConfig7.getNotDisturbStartTime() / 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig8 = activity.config;
                    int notDisturbStartTime2 = drinkWaterReminderConfig8.getNotDisturbStartTime() % 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig9 = activity.config;
                    int notDisturbEndTime = drinkWaterReminderConfig9.getNotDisturbEndTime() / 60;
                    DrinkWaterReminderConfig drinkWaterReminderConfig10 = activity.config;
                    // The checked flag is sent as 1 or 0; the argument order is flag, start pair,
                    // end pair, interval, not-disturb start pair, not-disturb end pair.
                    DrinkWaterReminderBean drinkWaterReminderBean = new DrinkWaterReminderBean(isChecked ? 1 : 0, startTime, startTime2, endTime, endTime2, interval, notDisturbStartTime, notDisturbStartTime2, notDisturbEndTime, drinkWaterReminderConfig10.getNotDisturbEndTime() % 60);
                    BleDeviceConnection bleDeviceConnection = activity.repository;
                    // The send runs later through the connection's pushHandler, so the success
                    // toast is shown once the task is queued, not after the device answers.
                    bleDeviceConnection.pushHandler.post(new BleTaskRunnable(bleDeviceConnection, drinkWaterReminderBean));
                    Toast.makeText(activity, R.string.set_success, 0).show();
                }
                // Reached only on success, since the failure branch returns first.
                activity.finish();
                return;
            }
            case 2: {
                DrinkWaterReminderActivity activity = this.activity;
                ReminderIntervalPicker reminderIntervalPicker = new ReminderIntervalPicker(activity);
                reminderIntervalPicker.show();
                List<Integer> list = activity.minuteOptions;
                DrinkWaterReminderConfig drinkWaterReminderConfig11 = activity.config;
                // The picker is shown first and then moved to the stored interval's position in
                // minuteOptions; indexOf gives -1 when the stored interval is not in that list.
                reminderIntervalPicker.setSelectedItem(list.indexOf(Integer.valueOf(drinkWaterReminderConfig11.getInterval())));
                return;
            }
            case 3: {
                DrinkWaterReminderActivity activity = this.activity;
                StartTimePicker startTimePicker = new StartTimePicker(activity);
                startTimePicker.show();
                DrinkWaterReminderConfig drinkWaterReminderConfig12 = activity.config;
                // Each time picker is shown and then seeded with the config's stored value for the
                // time it edits.
                startTimePicker.setTime(drinkWaterReminderConfig12.getStartTime());
                return;
            }
            case 4: {
                DrinkWaterReminderActivity activity = this.activity;
                EndTimePicker endTimePicker = new EndTimePicker(activity);
                endTimePicker.show();
                DrinkWaterReminderConfig drinkWaterReminderConfig13 = activity.config;
                endTimePicker.setTime(drinkWaterReminderConfig13.getEndTime());
                return;
            }
            case 5: {
                DrinkWaterReminderActivity activity = this.activity;
                NotDisturbStartTimePicker notDisturbStartTimePicker = new NotDisturbStartTimePicker(activity);
                notDisturbStartTimePicker.show();
                DrinkWaterReminderConfig drinkWaterReminderConfig14 = activity.config;
                notDisturbStartTimePicker.setTime(drinkWaterReminderConfig14.getNotDisturbStartTime());
                return;
            }
            default: {
                DrinkWaterReminderActivity activity = this.activity;
                NotDisturbEndTimePicker notDisturbEndTimePicker = new NotDisturbEndTimePicker(activity);
                notDisturbEndTimePicker.show();
                DrinkWaterReminderConfig drinkWaterReminderConfig15 = activity.config;
                notDisturbEndTimePicker.setTime(drinkWaterReminderConfig15.getNotDisturbEndTime());
                return;
            }
        }
    }
}
