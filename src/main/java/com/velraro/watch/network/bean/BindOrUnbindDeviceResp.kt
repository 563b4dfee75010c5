package com.velraro.watch.network.bean

/**
 * status 1 is bound, 2 unbound.
 */
data class BindOrUnbindDeviceResp(
    val device_name: String,
    val mac_address: String,
    val status: Int
)
