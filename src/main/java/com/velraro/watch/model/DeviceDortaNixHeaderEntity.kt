package com.velraro.watch.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import dortanix.DeviceDortaNixHeader

/** The totals row at the top of a watch sport record page: view type 1. */
data class DeviceDortaNixHeaderEntity(val data: DeviceDortaNixHeader) : MultiItemEntity {
    override val itemType: Int get() = 1
}
