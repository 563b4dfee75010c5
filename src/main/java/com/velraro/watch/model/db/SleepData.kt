/*
 * LitePal table row summarising one user's sleep session: start and end as separate hour and
 * minute fields, counts of wake, light and deep sleep, a total, and the detail list kept in a
 * single String column.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class SleepData : LitePalSupport() {

    // 自增id
    var id: Long = 0

    /**
     * Owner of the row; it stays 0 unless set before saving.
     */
    var user_id: Int = 0

    // 开始睡眠时间,时
    var start_sleep_hour: Int = 0

    // 开始睡眠时间,分
    var start_sleep_minute: Int = 0

    // 结束睡眠时间,时
    var end_sleep_hour: Int = 0

    // 结束睡眠时间,分
    var end_sleep_minute: Int = 0

    // 清醒次数
    var wakeup_times: Int = 0

    // 浅睡次数
    var light_sleep_times: Int = 0

    // 深睡次数
    var deep_sleep_times: Int = 0

    // 总时间
    var total_times: Int = 0

    // 统计时间
    var statistic_time: Long = 0L

    // 睡眠细节列表
    var sleep_detail_list: String = ""

    // 是否已上传数据
    var is_upload: Boolean = false

}
