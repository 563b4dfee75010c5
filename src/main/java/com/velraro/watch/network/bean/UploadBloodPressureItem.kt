/*
 * Groups a user id, a creation time and two integer pressure readings.
 */
package com.velraro.watch.network.bean

data class UploadBloodPressureItem(
    val user_id: Int,
    val create_time: Long,
    val high_pressure: Int,
    val low_pressure: Int
)
