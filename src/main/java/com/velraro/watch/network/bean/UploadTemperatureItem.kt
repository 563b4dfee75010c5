/*
 * Holds one Float temperature reading for a user at a creation time.
 */
package com.velraro.watch.network.bean

data class UploadTemperatureItem(
    val user_id: Int,
    val create_time: Long,
    val temperature: Float
)
