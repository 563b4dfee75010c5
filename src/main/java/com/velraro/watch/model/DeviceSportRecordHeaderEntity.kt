package com.velraro.watch.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import sportrecord.DeviceSportRecordHeader

/** The totals row at the top of a watch sport record page: view type 1. */
data class DeviceSportRecordHeaderEntity(val data: DeviceSportRecordHeader) : MultiItemEntity {
    override val itemType: Int get() = 1
}
