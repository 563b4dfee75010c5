/*
 * Runs the version check and sign-out requests in viewModelScope and posts each repository result
 * to its own LiveData for the settings screen to observe. The requests are cancelled when the
 * ViewModel is cleared.
 */
package setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import com.velraro.watch.network.bean.VersionUpdateResp
import kotlinx.coroutines.launch

class SettingViewModel(app: Application) : BaseViewModel(app) {

    /**
     * 检查最新版本
     */
    var versionUpdateLiveData = MutableLiveData<ApiResult<VersionUpdateResp>>()

    /**
     * 退出登录
     */
    var signOutLiveData = MutableLiveData<BaseResp>()

    private val repository by lazy { RemoteRepository() }

    fun getVersionUpdate(currentVersion: String, source: Int) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope launches on the main dispatcher.
            versionUpdateLiveData.value = repository.getVersionUpdate(currentVersion, source)
        }
    }

    fun signOut(token: String) {
        viewModelScope.launch {
            signOutLiveData.value = repository.signOut(token)
        }
    }
}
