/*
 * Calls the service's bindOrUnbindDevice with the stored token (or an empty string), the device
 * id, the address and flag 1.
 */
package app.main

import app.util.AppPrefs

suspend fun bindDevice(viewModel: MainViewModel, deviceId: String,deviceAddress:String) {
    val token = AppPrefs.token ?: ""
    viewModel.getService().bindOrUnbindDevice(token, deviceId,deviceAddress, 1)
}
