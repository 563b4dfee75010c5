package app.main

import callback.ResultCallback
import app.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Receives the battery level reported by the watch and forwards it to
 * LiveEventBus so any UI consumer can react.
 */
class BatteryCallback : ResultCallback<Any?> {
    override fun result(data: Any?) {
        // Any Number is accepted and truncated to Int; a null or non-numeric value throws.
        val batteryPercent = (data as Number).toInt()
        LogUtils.log("获取电量-->data=$batteryPercent")
        LiveEventBus.get<Int>("ACTION_DEVICE_BATTERY_UPDATE").post(batteryPercent)
    }
}
