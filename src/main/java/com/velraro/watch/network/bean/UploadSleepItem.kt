/*
 * Holds one sleep record: start and end times split into hour and minute, totals per sleep stage,
 * and details as one string.
 */
package com.velraro.watch.network.bean

/**
 * Only user_id has a default (0), so callers may leave it out; every other field must be given.
 */
data class UploadSleepItem(
    val user_id: Int = 0,
    var statistic_time: Long,
    var start_sleep_hour: Int,
    var start_sleep_minute: Int,
    var end_sleep_hour: Int,
    var end_sleep_minute: Int,
    var total_times: Int,
    var deep_sleep_times: Int,
    var light_sleep_times: Int,
    var wakeup_times: Int,
    var sleep_detail_list: String
)
