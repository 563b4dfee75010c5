/*
 * Requests firmware update info for the given device fields and publishes the ApiResult to
 * firmwareUpdateLiveData from viewModelScope.
 */
package app.adapter2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun DeviceViewModel.getFirmwareUpdate(
    productModel: String,
    hwVersion: String,
    level: Int,
    version: String,
    macAddress: String
) = viewModelScope.launch {
    firmwareUpdateLiveData.value = repository.getFirmwareUpdate(productModel, hwVersion, level, version, macAddress)
}
