package userinfo

import app.util.LogUtils
import callback.ResultCallback
import wearable.bean.HrvCmdResponse

/** Listener for the watch's user-info reply (BleSyncRunnable 3) while the profile screen is open; it logs the reply. */
class UserInfoRequest : ResultCallback<HrvCmdResponse> {
    override fun result(t: HrvCmdResponse) {
        LogUtils.log("userInfo reply=$t")
    }
}
