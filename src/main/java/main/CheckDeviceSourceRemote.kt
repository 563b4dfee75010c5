package main

import app.main.MainViewModel
import app.network.coroutines.deviceConfigRequest
import app.network.coroutines.getAdConfig
import app.util.AppPrefs
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.DeviceConfigResp
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for the bound watch's feature config and for the ad config of its source, and
 * publishes them to [MainViewModel.deviceConfigResult] and [MainViewModel.adConfigResult].
 */
class CheckDeviceSourceRemote(private val viewModel: MainViewModel, private val source: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        val token = AppPrefs.token
        val productModel = AppPrefs.deviceProductModel
        val adapterNumber = AppPrefs.deviceAdapterNumber
        @Suppress("UNCHECKED_CAST")
        viewModel.deviceConfigResult.value =
            deviceConfigRequest(token, source, productModel, adapterNumber)(scope) as ApiResult<DeviceConfigResp>
        viewModel.adConfigResult.value = getAdConfig(source)
    }
}
