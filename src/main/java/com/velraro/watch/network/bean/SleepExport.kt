/*
 * Summarises one sleep record as integer start and end hours and minutes, plus totals by phase.
 * Its detail list is stored as a single String, not as SleepDetail objects.
 */
package com.velraro.watch.network.bean

data class SleepExport(
    val  statistic_time: Int,
    val  start_sleep_hour: Int,
    val  start_sleep_minute: Int,
    val  end_sleep_hour: Int,
    val  end_sleep_minute: Int,
    val  total_times: Int,
    val  deep_sleep_times: Int,
    val  light_sleep_times: Int,
    val  wakeup_times: Int,
    val  sleep_detail_list: String
)
