/*
 * Sends one user field update through the lazily created repository and publishes the response
 * data in updateResult.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.UpdateUserResp

class UpdateUserViewModel(application: Application) : BaseViewModel(application) {
    private val repository: RemoteRepository by lazy { RemoteRepository() }

    var updateResult = MutableLiveData<UpdateUserResp>()

    fun updateUser(type: String, field: String, value: String) {
        launch({
            // With overlapping calls, the last to finish wins.
            updateResult.value = repository.updateUser(type, field, value).apiData()
        })
    }
}
