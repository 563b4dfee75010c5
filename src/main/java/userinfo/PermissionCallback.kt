package userinfo

import android.content.Intent
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.velraro.app.hwear.R
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity
import com.wildma.pictureselector.PictureSelectActivity

/**
 * The avatar's permission request on UserInfoActivity: explains the request before asking, and once
 * everything is granted opens the picture selector with a square crop; the result comes back to
 * onActivityResult under request code 21. index is ignored (0 is the explain, 1 the result callback).
 */
class PermissionCallback(val activity: UserInfoActivity, index: Int) :
    ExplainReasonCallbackWithBeforeParam, RequestCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>, beforeRequest: Boolean) {
        if (beforeRequest) {
            scope.showRequestReasonDialog(
                deniedList,
                activity.getString(R.string.str_feedback_storage_EasyPermissions),
                activity.getString(R.string.str_permission_tip_ok)
            )
        }
    }

    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        if (allGranted) {
            val intent = Intent(activity, PictureSelectActivity::class.java)
            intent.putExtra("enable_crop", true)
            intent.putExtra("ratio_Width", 1)
            intent.putExtra("ratio_Height", 1)
            activity.startActivityForResult(intent, 21)
        }
    }
}
