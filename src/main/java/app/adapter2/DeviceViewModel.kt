/*
 * Holds the LiveData fields that the extension functions in this package fill in; each of those
 * functions launches in viewModelScope and sets one of these fields.
 */
package app.adapter2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.HandupScreenConfig
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.DialBean
import com.velraro.watch.network.bean.FirmwareUpdateResp

class DeviceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built lazily the first time an extension function uses it.
     */
    val repository by lazy {
        RemoteRepository()
    }

    var firmwareUpdateLiveData = MutableLiveData<ApiResult<FirmwareUpdateResp>>()

    var handupScreenConfigLiveData = MutableLiveData<HandupScreenConfig>()

    var dialHotDataLiveData = MutableLiveData<List<DialBean>>()
}
