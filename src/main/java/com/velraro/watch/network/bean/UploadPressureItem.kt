/*
 * Pairs a user id and a creation time with one integer pressure value.
 */
package com.velraro.watch.network.bean

data class UploadPressureItem(
    val user_id: Int,
    val create_time: Long,
    val pressure: Int
)
