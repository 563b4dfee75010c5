package com.velraro.watch.model

import com.velraro.watch.network.bean.SportRecordHeader
import com.chad.library.adapter.base.entity.MultiItemEntity

/** The totals row at the top of a sport record page: view type 1. */
data class SportRecordHeaderEntity(val data: SportRecordHeader) : MultiItemEntity {
    override val itemType: Int get() = 1
}
