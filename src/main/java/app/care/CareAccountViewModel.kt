/*
 * Holds the LiveData that the care-account extension functions fill: the verify-code result, the
 * binding result and the call list. All of them share one repository.
 */
package app.care

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.CallData

class CareAccountViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * The repository is created on first use and reused by every request made through this view
     * model.
     */
    val repository by lazy { RemoteRepository() }
    var resultLiveData = MutableLiveData<BaseResp>()
    var apiResultLiveData = MutableLiveData<ApiResult<BaseResp>>()

    var callListLiveData = MutableLiveData<List<CallData>>()


}
