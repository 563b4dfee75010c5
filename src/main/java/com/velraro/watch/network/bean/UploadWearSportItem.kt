/*
 * Holds one sport session's type, totals and duration, with its details kept as one string.
 */
package com.velraro.watch.network.bean

data class UploadWearSportItem(
    val user_id: Int,
    var create_time: Long,
    var type: Int,
    var step: Int,
    var calorie: Int,
    var distance: Int,
    var duration: Int,
    var sport_detail_list: String
)
