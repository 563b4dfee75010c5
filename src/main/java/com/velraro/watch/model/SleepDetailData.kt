package com.velraro.watch.model

/** One sleep segment as stored (as a JSON array) in SleepData.sleep_detail_list. */
class SleepDetailData {
    var start_time: Long = 0L
    var end_time: Long = 0L
    var sleep_type: Int = 0
}
