/*
 * LitePal table row holding one user's temperature reading as a Float, with its timestamp and
 * upload flag.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class TemperatureData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // 温度值
    var temperature: Float = 0f

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
