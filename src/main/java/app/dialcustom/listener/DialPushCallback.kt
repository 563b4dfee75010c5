/*
 * Shows a custom dial push on the screen. onStart records the start time and sets installing, and
 * onProgress turns the install button into a progress display. onStop and onComplete clear
 * installing and restore the button. After a complete push to a device that is still connected,
 * the dial config is posted to the connection's push handler as a BleTaskRunnable.
 */
package app.dialcustom.listener

import android.view.View
import android.widget.Toast
import app.ble.BleTaskRunnable
import app.util.LogUtils
import app.observe.BleLogger
import callback.PushDataCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.dial.custom.DialCustomActivity

class DialPushCallback(private val activity: DialCustomActivity) : PushDataCallback {

    override fun onStart() {
        activity.lastTime = System.currentTimeMillis()
        activity.installing = true
    }

    override fun onStop(msg: String?) {
        BleLogger.log("onDfuError-->msg=", msg)
        activity.installing = false
        Toast.makeText(activity, R.string.tip_push_dial_fail, Toast.LENGTH_SHORT)
            .show()
        activity.showInstallButton()
    }

    override fun onProgress(progress: Int) {
        val installing = activity.resources.getString(R.string.installing)
        activity.binding.pbInstall.visibility = View.VISIBLE
        activity.binding.pbInstall.progress = progress
        // The button reads the installing text, then "...", then the percent, for example
        // "...45%".
        activity.binding.btnInstall.text = "${installing}...$progress%"
        activity.binding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12)
        activity.binding.btnInstall.setTextColor(activity.resources.getColor(R.color.color_00aaff))
    }

    override fun onComplete() {
        // Whole seconds since onStart, so 12,500 ms logs as 12s.
        val costTime = (System.currentTimeMillis() - activity.lastTime) / 1000
        LogUtils.log("end costTime=${costTime}s")
        LogUtils.log("updateDialConfig-->mCustomDialConfig=${activity.dialConfig}")
        if (activity.isDeviceConnected()) {
            val connection = activity.deviceInfo
            val config = activity.dialConfig
            connection.pushHandler.post(BleTaskRunnable(connection, config))
        }
        activity.showInstallButton()
        activity.installing = false
    }
}
