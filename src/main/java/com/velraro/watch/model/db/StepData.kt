package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

/**
 * 计步数据结构
 * @property calorie Int
 * @property step Int
 * @property user_id Int
 * @property create_time Long
 */
class StepData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // 步数
    var step: Int = 0

    // 卡路里
    var calorie: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
