/*
 * Pairs a user id and a creation time with a single integer hrv value.
 */
package com.velraro.watch.network.bean

data class UploadHrvItem(
    val user_id: Int,
    val create_time: Long,
    val hrv: Int
)
