/*
 * LitePal table row holding one user's stress value, its timestamp and an upload flag.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class PressureData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // 压力值
    var pressure: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
