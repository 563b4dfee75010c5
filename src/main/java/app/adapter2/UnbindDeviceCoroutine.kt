/*
 * Sends an unbind request for the device with the stored token, passing 2 as the last argument,
 * and does not read the result.
 */
package app.adapter2

import androidx.lifecycle.viewModelScope
import app.util.AppPrefs as Settings2
import kotlinx.coroutines.launch

fun DeviceViewModel.unbindDevice(
    deviceId: String,
    address: String
) = viewModelScope.launch {
    val token = Settings2.token.orEmpty()
    repository.bindOrUnbindDevice(token, deviceId, address, 2)
}
