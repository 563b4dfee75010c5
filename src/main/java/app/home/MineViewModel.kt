/*
 * Holds home screen state: a lazily built RemoteRepository, the latest profile data and a raw API
 * result. It has no methods of its own to fill them.
 */
package app.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import wearable.bean.LastDataBean

class HomeViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    var profileData = MutableLiveData<LastDataBean>()

    var responseData = MutableLiveData<ApiResult<BaseResp>>()
}
