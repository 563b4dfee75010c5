/*
 * Shows a centered dialog that announces a new firmware version, with its title, message and
 * cancel text taken from the fragment's string resources. Confirming opens FirmwareUpdateActivity
 * with version_code and url from the API result; cancel and input confirm do nothing.
 */
package app.adapter2

import android.content.Intent
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.dialog.CommonDialog
import com.velraro.app.hwear.R
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.FirmwareUpdateResp
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class FirmwareUpdateDialog(
    private val fragment:DeviceFragment,
    private val result: ApiResult<FirmwareUpdateResp>,
    activity: FragmentActivity
)
    : CommonDialog(activity, 0){
    override fun getTitleText(): String {
        return fragment.getString(R.string.firmware_find_new_version)
    }

    override fun getMessageText(): String {
        return fragment.getString(R.string.firmware_find_new_version_content)
    }

    override fun getCancelText(): String {
        return fragment.getString(R.string.cancel)
    }

    override fun onCancel() {
    }

    override fun onInputConfirm(input: String?) {
    }

    override fun onConfirm() {
        // When result.data is null, confirm starts no activity.
        result.data?.let {
            val intent = Intent(fragment.activity, FirmwareUpdateActivity::class.java)
            // The receiving activity has to read these extras by the same KEY_VERSION and KEY_URL
            // keys.
            intent.putExtra("KEY_VERSION", it.version_code)
            intent.putExtra("KEY_URL", it.url)
            fragment.startActivity(intent)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
