/*
 * Holds the LiveData fields that the login, code-check and tourist-login actions in this package
 * write their results into.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.LoginResp

class LoginViewModel(application: Application):BaseViewModel(application) {
    /**
     * Created on first use only.
     */
    val repository: RemoteRepository by lazy { RemoteRepository() }

    var baseResult = MutableLiveData<BaseResp>()
      var loginResult=MutableLiveData<ApiResult<LoginResp>>()

     /**
      * The tourist actions set this to 1 when the request starts, 2 when it ends and 3 when it
      * fails.
      */
     var touristState = MutableLiveData<Int>()
    var touristResult = MutableLiveData<ApiResult<LoginResp>>()
}
