/*
 * Receives a battery level and either stops the custom dial install with a toast or queues a
 * DialPusher, built from the activity's connection and background path, on the connection's push
 * handler.
 */
package app.dialcustom.listener

import android.widget.Toast
import app.ble.DialPusher
import callback.ResultCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.dial.custom.DialCustomActivity

class BatteryCheckCallback(private val activity: DialCustomActivity) : ResultCallback<Int> {

    override fun result(data: Int) {
        val battery = data
        // Levels of 24 or less clear the installing flag and push nothing; 25 or more proceeds.
        if (battery < 25) {
            activity.installing = false
            Toast.makeText(activity, R.string.dial_push_error_low_battery, Toast.LENGTH_SHORT)
                .show()
            return
        }
        val connection = activity.deviceInfo
        val path = activity.customBgPath
        val pushCallback = DialPushCallback(activity)
        connection.pushHandler.post(DialPusher(connection, path, pushCallback, 0))
    }
}
