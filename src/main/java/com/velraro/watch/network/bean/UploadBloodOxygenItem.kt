/*
 * One blood oxygen reading: a user id, a Long creation time and an Int value.
 */
package com.velraro.watch.network.bean

data class UploadBloodOxygenItem(
    val user_id: Int,
    val create_time: Long,
    val blood_oxygen: Int
)
