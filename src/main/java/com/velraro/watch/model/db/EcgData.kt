package com.velraro.watch.model.db

import org.litepal.crud.LitePalSupport

/**
 * 心电图数据结构
 * @property user_id Int
 * @property ecg_val String  心电图值数组
 * @property create_time Long
 * @property is_upload Boolean
 */
class EcgData : LitePalSupport() {

    /**
     * Owning user's id; the whole ECG value array is kept as one string.
     */
    var user_id: Int = 0

    // 心电图值
    var ecg_val: String = ""

    // 上传数据时间
    var create_time: Long = 0L

    // 是否已上传数据
    var is_upload: Boolean = false

}
