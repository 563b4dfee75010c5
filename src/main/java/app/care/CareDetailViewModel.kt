/*
 * Holds a lazily built repository and three LiveData fields that the detail, personal-info and
 * unbind extension functions fill; the class itself starts no requests.
 */
package app.care

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.CareDetailDataResp

class CareDetailViewModel(application: Application) : BaseViewModel(application) {
    val repository by lazy {
        RemoteRepository()
    }
    var careDetailLiveData = MutableLiveData<CareDetailDataResp>()
    var personalInfoLiveData = MutableLiveData<CareDetailDataResp>()
    var unbindLiveData = MutableLiveData<ApiResult<BaseResp>>()

}
