/*
 * Holds one firmware update entry: purpose code, file url and version string.
 */
package com.velraro.watch.network.bean

data class FirmwareUpdateResp(
    val purpose: Int,
    val url: String,
    val version_code: String
)
