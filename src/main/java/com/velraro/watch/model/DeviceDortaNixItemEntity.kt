package com.velraro.watch.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import dortanix.DeviceDortaNixItem

/** One watch sport record row: view type 2. */
data class DeviceDortaNixItemEntity(val data: DeviceDortaNixItem) : MultiItemEntity {
    override val itemType: Int get() = 2
}
