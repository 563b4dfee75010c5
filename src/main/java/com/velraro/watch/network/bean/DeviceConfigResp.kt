/*
 * Combines a Configs part and an Info part into one response.
 */
package com.velraro.watch.network.bean

data class DeviceConfigResp(
    val configs: Configs,
    val info: Info
)
