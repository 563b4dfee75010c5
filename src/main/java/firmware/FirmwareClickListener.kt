package firmware

import android.view.View
import android.widget.Toast
import app.firmware.FirmwareDownloadCallback
import app.main.UpdateFlags
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

/**
 * Clicks of the firmware update screen: type F closes it; any other type reads the watch's battery
 * level, and FirmwareDownloadCallback then starts the download.
 */
class FirmwareClickListener(private val activity: FirmwareUpdateActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == FirmwareUpdateActivity.F) {
            activity.finish()
        } else if (!activity.bleConnection.isConnected || !UpdateFlags.flagOne) {
            Toast.makeText(activity, R.string.please_connect_device_first, Toast.LENGTH_SHORT).show()
        } else {
            activity.bleConnection.requestBattery(FirmwareDownloadCallback(activity))
        }
    }
}
