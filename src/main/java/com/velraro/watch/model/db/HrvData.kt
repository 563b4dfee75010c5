/*
 * LitePal table row holding one user's HRV reading, timestamped and flagged once uploaded.
 */
package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

class HrvData : LitePalSupport() {

    // 用户id
    var user_id: Int = 0

    // hrv值
    var hrv: Int = 0

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
