/*
 * Shows a centered dialog announcing a new firmware version, with buttons driven by the update
 * response. Confirming opens FirmwareUpdateActivity with the response's version code and URL. When
 * the response's purpose is 1, the cancel button is labelled exit and calls
 * ActivityFinisher.finishAll().
 */
package app.main

import android.content.Intent
import android.view.Gravity
import app.dialog.CommonDialog
import app.util.ActivityFinisher
import com.velraro.app.hwear.R
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.FirmwareUpdateResp
import com.velraro.watch.ui.MainActivity
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class FirmwareUpdateDialog(
    val activity: MainActivity,
    val result: ApiResult<FirmwareUpdateResp>
) : CommonDialog(activity, 0) {
    override fun getTitleText(): String {
        return activity.getString(R.string.firmware_find_new_version)
    }

    override fun getMessageText(): String {
        return activity.getString(R.string.firmware_find_new_version_content)
    }

    override fun getCancelText(): String {
        val data = result.data
        val purpose = data?.purpose
        // Only purpose 1 swaps the label to exit; null data or a null purpose falls back to
        // cancel, the same test onCancel uses.
        if (purpose == 1) {
            return activity.getString(R.string.exit)
        }
        return activity.getString(R.string.cancel)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onCancel() {
        val data = result.data
        val purpose = data?.purpose
        // This repeats the check in getCancelText so that only the button labelled exit calls
        // finishAll; for other purposes this method does nothing.
        if (purpose == 1) {
            ActivityFinisher.finishAll()
        }
    }

    override fun onConfirm() {
        val data = result.data
        // Without data there is no version or URL to pass, so no activity is started.
        if (data != null) {
            val intent = Intent(activity, FirmwareUpdateActivity::class.java)
            intent.putExtra("KEY_VERSION", data.version_code)
            intent.putExtra("KEY_URL", data.url)
            activity.startActivity(intent)
        }
    }
}
