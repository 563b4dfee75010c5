package app.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.LoginResp

/**
 * Auto-login on the splash screen. actionEvent carries the autoLogin reply (ActionObserver kind
 * 13); uiEvent carries the request state (UiEventObserver kind 27): 1 running, 2 done, 3 failed.
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {

    val actionEvent = MutableLiveData<ApiResult<LoginResp>>()

    val uiEvent = MutableLiveData<Int>()
}
