package com.velraro.watch.network.bean

/**
 * version_code is kept as a String, as in FirmwareUpdateResp. purpose 1 is a forced update.
 */
data class VersionUpdateResp(
    val purpose: Int,
    val url: String,
    val version_code: String
)
