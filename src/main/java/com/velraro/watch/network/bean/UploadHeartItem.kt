/*
 * Pairs a user id and a creation time with one integer heart_rate.
 */
package com.velraro.watch.network.bean

data class UploadHeartItem(
    val user_id: Int,
    val create_time: Long,
    val heart_rate: Int
)
