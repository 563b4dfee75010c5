/*
 * Shows a dialog with the firmware-update-failure message centered. Confirming it opens
 * BootFirmwareUpdateActivity from the hosting MainActivity.
 */
package app.main

import android.content.Intent
import android.view.Gravity
import com.velraro.app.hwear.R
import com.velraro.watch.ui.MainActivity
import com.velraro.watch.ui.device.firmwareupdate.BootFirmwareUpdateActivity
import app.dialog.OptionDialog

class FirmwareUpdateFailTip(
    private val activity: MainActivity
) :
    OptionDialog(activity, 0) {

    public override fun getMessageText(): String? {
        return activity.getString(R.string.firmware_update_fail_tip)
    }

    public override fun getMessageGravity(): Int {
        return Gravity.CENTER
    }

    public override fun onOkClick() {
        val go = Intent(activity, BootFirmwareUpdateActivity::class.java)
        activity.startActivity(go)
    }
}
