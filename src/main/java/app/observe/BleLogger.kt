package app.observe

import app.util.LogUtils

/** BLE log line: a label followed by a value. */
object BleLogger {
    @JvmStatic
    fun log(label: String, value: Any?) {
        LogUtils.log(label + value)
    }
}
