package com.velraro.watch.model

/** One sample of a watch sport session as stored (as a JSON array) in SportData.sport_detail_list. */
class SportDetailData {
    var create_time: Long = 0L
    var step: Int = 0
    var distance: Int = 0
    var heart_rate: Int = 0
}
