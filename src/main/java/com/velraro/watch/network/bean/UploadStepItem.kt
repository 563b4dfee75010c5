/*
 * Holds one step count and its calorie figure for a user at a creation time.
 */
package com.velraro.watch.network.bean

data class UploadStepItem(
    val user_id: Int,
    val create_time: Long,
    val step: Int,
    val calorie: Int
)
