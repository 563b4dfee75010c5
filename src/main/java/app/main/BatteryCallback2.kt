/*
 * Handles a battery reading from the watch: casts it to an integer level, shows a low-battery
 * toast when allowed, then broadcasts the level on the event bus.
 */
package app.main

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.ui.MainActivity
import app.util.AppPrefs
import app.util.LogUtils.log as logi
import callback.ResultCallback

class BatteryCallback2(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(obj: Any?) {
        val batteryLevel = (obj as Number).toInt()
        logi("监听电量变化--data=$batteryLevel")
        // A level of 5 or lower counts as low, and the toast also needs the low-battery tip
        // setting on.
        if (batteryLevel <= 5) {

            if (AppPrefs.lowBatteryTipFeature) {
                ToastUtils.showShort(activity.resources.getString(R.string.tip_battery_low));
            }
        }
        // Posted for every reading, low or not.
        LiveEventBus.get<Int>("ACTION_DEVICE_BATTERY_UPDATE")
            .post(batteryLevel)
    }

}
