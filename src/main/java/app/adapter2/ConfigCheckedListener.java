/*
 * Handles a switch toggle for one of seven targets, taking the branch from the kind that each
 * constructor fixes by its argument type. Most branches copy the new checked state into the
 * target's config object. Only the handup-screen and weather branches save it, and the
 * handup-screen branch also queues a command to the watch over the BLE connection. Every branch
 * casts target back to the type its constructor took, so kind and target must stay paired. A
 * missing config on the activity branches ends in an exception rather than being skipped.
 */
package app.adapter2;

import android.widget.CompoundButton;

import wearable.bean.HandScreenBean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.watch.model.AppInfo;
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig;
import com.velraro.watch.model.db.config.HandupScreenConfig;
import com.velraro.watch.model.db.config.CaltaRoConfig;
import com.velraro.watch.model.db.config.NotDisturbConfig;
import com.velraro.watch.model.db.config.SedentaryReminderConfig;
import com.velraro.watch.model.db.config.WeatherConfig;
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity;
import com.velraro.watch.ui.device.heartmonitor.HeartMonitorActivity;
import com.velraro.watch.ui.device.notdisturb.NotDisturbActivity;
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity;
import com.velraro.watch.ui.device.weather.WeatherSettingActivity;

import app.ble.BleDeviceConnection;
import app.ble.BleTaskRunnable;
import app.main.UpdateFlags;
import app.media.MathFunction;
import app.util.LogUtils;

import kotlin.reflect.KProperty;

public final class ConfigCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch, from 0 to 6; only the constructors below set it, and it never changes
     * afterwards.
     */
    public final int kind;
    /**
     * The object the toggle writes to; its run-time type must match kind, or the cast in
     * onCheckedChanged fails.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i == 0) {
            DeviceFragment this_apply = (DeviceFragment) this.target;
            MathFunction.requireNonNullParam(this_apply, "this$0");
            LogUtils.log("isChecked=" + z);
            HandupScreenConfig handupScreenConfig = this_apply.handupScreenConfig;
            // The toggle is ignored unless a config is loaded, the connection reports connected
            // and UpdateFlags.flagOne is set; otherwise neither the stored config nor the watch
            // changes.
            if (!(handupScreenConfig == null) && this_apply.watchConfig.isConnected && UpdateFlags.flagOne) {
                handupScreenConfig.setChecked(z);
                HandupScreenConfig handupScreenConfig2 = this_apply.handupScreenConfig;
                MathFunction.requireNotNull(handupScreenConfig2);
                // Saved before the command is queued, so the stored state follows the switch even
                // though the BLE task runs later on the push handler.
                handupScreenConfig2.save();
                // Checked sends the fixed argument set (1, 0, 0, 23, 59) and unchecked sends all
                // zeros; both are wrapped in a BleTaskRunnable and posted to the connection's
                // pushHandler instead of being sent on this thread.
                if (z) {
                    HandScreenBean handScreenBean = new HandScreenBean(1, 0, 0, 23, 59);
                    BleDeviceConnection connection = this_apply.watchConfig;
                    connection.pushHandler.post(new BleTaskRunnable(connection, handScreenBean));
                } else {
                    HandScreenBean handScreenBean = new HandScreenBean(0, 0, 0, 0, 0);
                    BleDeviceConnection connection = this_apply.watchConfig;
                    connection.pushHandler.post(new BleTaskRunnable(connection, handScreenBean));
                }
            }
        } else if (i == 1) {
            DrinkWaterReminderActivity this_apply2 = (DrinkWaterReminderActivity) this.target;
            MathFunction.requireNonNullParam(this_apply2, "this$0");
            LogUtils.log("isChecked=" + z);
            DrinkWaterReminderConfig drinkWaterReminderConfig = this_apply2.config;
            if (drinkWaterReminderConfig != null) {
                // Only the in-memory config changes here; nothing in this branch saves it.
                drinkWaterReminderConfig.setChecked(z);
            } else {
                // throwUninitialized reports the missing config, and the throw null after it makes
                // sure the method still exits with an exception if that call returns.
                MathFunction.throwUninitialized("config");
                throw null;
            }
        } else if (i == 2) {
            HeartMonitorActivity this_apply3 = (HeartMonitorActivity) this.target;
            int i3 = HeartMonitorActivity.DEFAULT_VALUE;
            MathFunction.requireNonNullParam(this_apply3, "this$0");
            LogUtils.log("isChecked=" + z);
            CaltaRoConfig heartMonitorConfig = this_apply3.config;
            if (heartMonitorConfig != null) {
                heartMonitorConfig.setChecked(z);
            } else {
                MathFunction.throwUninitialized("config");
                throw null;
            }
        } else if (i == 3) {
            NotDisturbActivity this_apply4 = (NotDisturbActivity) this.target;
            int i4 = NotDisturbActivity.DEFAULT_INDEX;
            MathFunction.requireNonNullParam(this_apply4, "this$0");
            LogUtils.log("isChecked=" + z);
            NotDisturbConfig notDisturbConfig = this_apply4.notDisturbConfig;
            if (notDisturbConfig != null) {
                notDisturbConfig.setChecked(z);
            } else {
                MathFunction.throwUninitialized("config");
                throw null;
            }
        } else if (i == 4) {
            AppInfo item = (AppInfo) this.target;
            MathFunction.requireNonNullParam(item, "$item");
            LogUtils.log("onCheckedChange-->item=" + item + ",name=" + item.getAppName() + ",isChecked=" + z);
            // The state lives on the AppInfo entry itself, so this listener is tied to one list
            // item rather than to a screen.
            item.setChecked(z);
        } else if (i != 5) {
            WeatherSettingActivity this_apply5 = (WeatherSettingActivity) this.target;
            MathFunction.requireNonNullParam(this_apply5, "this$0");
            LogUtils.log("isChecked=" + z);
            WeatherConfig weatherConfig = this_apply5.weatherConfig;
            if (weatherConfig != null) {
                weatherConfig.setChecked(z);
                WeatherConfig weatherConfig2 = this_apply5.weatherConfig;
                if (weatherConfig2 != null) {
                    // Unlike the other activity branches, the weather change is saved and then
                    // announced on LiveEventBus under ACTION_WEATHER_CONFIG_CHANGE with an empty
                    // string as payload.
                    weatherConfig2.save();
                    LiveEventBus.get("ACTION_WEATHER_CONFIG_CHANGE").post("");
                    return;
                }
                MathFunction.throwUninitialized("config");
                throw null;
            }
            MathFunction.throwUninitialized("config");
            throw null;
        } else {
            // Kind 5, from the SedentaryReminderActivity constructor.
            SedentaryReminderActivity this_apply6 = (SedentaryReminderActivity) this.target;
            int i6 = SedentaryReminderActivity.DEFAULT_VALUE;
            MathFunction.requireNonNullParam(this_apply6, "this$0");
            LogUtils.log("isChecked=" + z);
            SedentaryReminderConfig sedentaryReminderConfig = this_apply6.reminderConfig;
            if (sedentaryReminderConfig != null) {
                sedentaryReminderConfig.setChecked(z);
            } else {
                MathFunction.throwUninitialized("config");
                throw null;
            }
        }
    }

    /**
     * Each constructor fixes the kind for its argument type: fragment 0, drink water 1, heart
     * monitor 2, not disturb 3, app item 4, sedentary 5 and weather 6.
     */
    public ConfigCheckedListener(DeviceFragment deviceFragment) {
        this.kind = 0;
        this.target = deviceFragment;
    }

    public ConfigCheckedListener(NotDisturbActivity notDisturbActivity) {
        this.kind = 3;
        this.target = notDisturbActivity;
    }

    public ConfigCheckedListener(SedentaryReminderActivity sedentaryReminderActivity) {
        this.kind = 5;
        this.target = sedentaryReminderActivity;
    }

    public ConfigCheckedListener(AppInfo appInfo) {
        this.kind = 4;
        this.target = appInfo;
    }

    public ConfigCheckedListener(WeatherSettingActivity weatherSettingActivity) {
        this.kind = 6;
        this.target = weatherSettingActivity;
    }

    public ConfigCheckedListener(DrinkWaterReminderActivity drinkWaterReminderActivity) {
        this.kind = 1;
        this.target = drinkWaterReminderActivity;
    }

    public ConfigCheckedListener(HeartMonitorActivity heartMonitorActivity) {
        this.kind = 2;
        this.target = heartMonitorActivity;
    }
}
