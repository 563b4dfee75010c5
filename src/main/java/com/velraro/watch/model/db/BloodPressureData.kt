/*
 * LitePal table row holding one user's blood pressure as separate high and low values, plus upload
 * state.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class BloodPressureData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // 高压
    var high_pressure: Int = 0

    // 低压
    var low_pressure: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
