/*
 * LitePal table row holding one user's heart-rate reading with its timestamp and upload flag.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class HeartRateData : LitePalSupport() {

    var user_id: Int = 0

    // 心率值
    var heart_rate: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
