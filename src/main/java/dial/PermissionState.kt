package dial

import app.dial.DialDetailViewModel
import app.network.coroutines.uploadInstalledDialRequest
import app.util.AppPrefs
import com.velraro.watch.network.bean.BaseResp
import kotlinx.coroutines.CoroutineScope

/**
 * The block that tells the server dial [dialId] was installed on the watch; the answer goes to
 * viewModel.downloadProgress.
 */
fun PermissionState(viewModel: DialDetailViewModel, dialId: Int): suspend CoroutineScope.() -> Unit = {
    val user = AppPrefs.user
    if (user != null) {
        viewModel.downloadProgress.value = uploadInstalledDialRequest(AppPrefs.getToken2(), user.mac_address, dialId,
            AppPrefs.getDeviceSource2(), AppPrefs.getDeviceProductModel2())(this) as BaseResp
    }
}
