/*
 * Describes one sleep segment by its integer start time, end time and type code.
 */
package com.velraro.watch.network.bean

data class SleepDetail(
    val start_time: Int,
    val end_time: Int,
    val sleep_type: Int
    )
