package app.dial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.network.coroutines.aliPayCreateOrder
import app.network.coroutines.uploadDownloadDial
import app.network.coroutines.weChatPayCreateOrder
import app.util.AppPrefs
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.WeChatPayCreateOrderResp

/**
 * Data of the dial detail screen; DialObserver renders each stream (its mode in brackets): the
 * dial as the server has it (0), the answer to the download report (1), the answer to the install
 * report (2), a WeChat order (3) and an Alipay order string (4). Whether a dial is bought is only
 * ever read from the server's dial (is_buy).
 */
class DialDetailViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    val dialInfo = MutableLiveData<DialBean>()
    val buyResult = MutableLiveData<BaseResp>()
    val downloadProgress = MutableLiveData<BaseResp>()
    val installState = MutableLiveData<ApiResult<WeChatPayCreateOrderResp>>()
    val connectState = MutableLiveData<ApiResult<String>>()

    /** Tells the server that dial [dialId] was downloaded. */
    fun reportDownload(dialId: Int) = launch({
        val user = AppPrefs.user ?: return@launch
        buyResult.value = uploadDownloadDial(AppPrefs.getToken2(), user.mac_address, dialId,
            AppPrefs.getDeviceSource2(), AppPrefs.getDeviceProductModel2())
    })

    /** Orders dial [dialId] for [total] through WeChat Pay. */
    @Suppress("UNCHECKED_CAST")
    fun weChatPay(dialId: Int, total: Float) = launch({
        installState.value = weChatPayCreateOrder(AppPrefs.getToken2(), dialId, AppPrefs.getDeviceProductModel2(),
            AppPrefs.getDeviceSource2(), total) as ApiResult<WeChatPayCreateOrderResp>
    })

    /** Orders dial [dialId] for [total] through Alipay. */
    @Suppress("UNCHECKED_CAST")
    fun aliPay(dialId: Int, total: Float) = launch({
        connectState.value = aliPayCreateOrder(AppPrefs.getToken2(), dialId, AppPrefs.getDeviceProductModel2(),
            AppPrefs.getDeviceSource2(), total) as ApiResult<String>
    })
}
