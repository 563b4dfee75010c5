package com.velraro.watch.model

import com.velraro.watch.network.bean.DortaNixHeader
import com.chad.library.adapter.base.entity.MultiItemEntity

/** The totals row at the top of a sport record page: view type 1. */
data class DortaNixHeaderEntity(val data: DortaNixHeader) : MultiItemEntity {
    override val itemType: Int get() = 1
}
