/*
 * Wraps a Data payload together with a numeric code and a status string.
 */
package com.velraro.watch.network.bean

data class PrayerResp(
    val code: Int,
    val data: Data,
    val status: String
)
