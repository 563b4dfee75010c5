/*
 * Holds one record pairing a user id and creation time with a string value.
 */
package com.velraro.watch.network.bean

data class UploadEcgItem(
    val user_id: Int,
    val create_time: Long,
    val ecg_val: String
)
