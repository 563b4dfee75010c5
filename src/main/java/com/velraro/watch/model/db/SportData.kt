/*
 * LitePal table row summarising one user's workout: its type, duration, calories, steps and
 * distance, with the detail list kept in a single String column.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class SportData : LitePalSupport() {

    // 自增id
    var id: Long = 0

    /**
     * Owner of the row; it stays 0 unless set before saving.
     */
    var user_id: Int = 0

    // 运动类型
    var type: Int = 0

    // 运动时间
    var duration: Int = 0

    // 卡路里
    var calorie: Int = 0

    // 步数
    var step: Int = 0

    // 距离
    var distance: Int = 0

    // 运动细节列表
    var sport_detail_list: String = ""

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
