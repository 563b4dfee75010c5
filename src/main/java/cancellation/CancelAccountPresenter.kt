package cancellation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.CancelUserRequest
import base.BaseViewModel
import com.velraro.watch.network.bean.BaseResp

/** Cancels the account; the server's reply goes to action, which CancelAccountActivity observes. */
class CancelAccountPresenter(application: Application) : BaseViewModel(application) {

    val action = MutableLiveData<BaseResp>()

    fun cancelUser(token: String) = launch({ action.value = CancelUserRequest(token).cancelUser() as BaseResp })
}
