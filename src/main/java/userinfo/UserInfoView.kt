package userinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import app.network.coroutines.uploadPicSuspend
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.UpdateUserResp
import com.velraro.watch.network.bean.UploadPicResp

/** UserInfoActivity's view model: avatar upload (stateLiveData) and one-field profile updates (updateLiveData). */
class UserInfoView(application: Application) : BaseViewModel(application) {

    val stateLiveData = MutableLiveData<UploadPicResp>()

    val updateLiveData = MutableLiveData<UpdateUserResp>()

    fun updateUserInfo(token: String, field: String, value: String) =
        launch({ updateLiveData.value = RemoteRepository().updateUser(token, field, value).apiData() })

    @Suppress("UNCHECKED_CAST")
    suspend fun uploadPic(token: String, path: String) {
        stateLiveData.value = (uploadPicSuspend(path, token) as ApiResult<UploadPicResp>).apiData()
    }
}
