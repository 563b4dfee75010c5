package com.velraro.watch.model

import com.velraro.watch.network.bean.DortaNixItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every sport record row reports view type 2 to the multi-item adapter.
 */
data class DortaNixItemEntity(val data: DortaNixItem) : MultiItemEntity {
    override val itemType: Int get() = 2
}
