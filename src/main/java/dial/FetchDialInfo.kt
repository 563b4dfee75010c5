package dial

import app.dial.DialDetailViewModel
import app.util.AppPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads dial [dialId] from the server into viewModel.dialInfo.
 */
fun FetchDialInfo(viewModel: DialDetailViewModel, dialId: Int): suspend CoroutineScope.() -> Unit = {
    val user = AppPrefs.user
    if (user != null) {
        viewModel.dialInfo.value = viewModel.repository.getDialDetail(AppPrefs.getToken2(), AppPrefs.getDeviceSource2(),
            AppPrefs.getDeviceProductModel2(), user.mac_address, dialId).apiData()
    }
}
