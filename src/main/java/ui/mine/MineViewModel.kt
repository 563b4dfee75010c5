/*
 * Sends a change to one named user field through the remote repository and exposes the response as
 * LiveData, which MineFragment observes.
 */
package ui.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import base.launch
import com.velraro.watch.network.bean.UpdateUserResp

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is created on the first updateUser call, not when the view model is built.
     */
    private val repositoryLazy = lazy {
        RemoteRepository()
    }

    var updateUserResult = MutableLiveData<UpdateUserResp>()

    fun updateUser(token: String, key: String, value: String) {
        launch {
            updateUserResult.value =
                repositoryLazy.value.updateUser(token, key, value).apiData()
        }
    }
}
