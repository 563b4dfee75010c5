package com.velraro.watch.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import sportrecord.DeviceSportRecordItem

/** One watch sport record row: view type 2. */
data class DeviceSportRecordItemEntity(val data: DeviceSportRecordItem) : MultiItemEntity {
    override val itemType: Int get() = 2
}
