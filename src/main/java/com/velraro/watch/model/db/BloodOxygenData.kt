/*
 * LitePal table row holding one user's blood-oxygen reading, its timestamp and whether it was
 * uploaded.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class BloodOxygenData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // 血氧值
    var blood_oxygen: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
