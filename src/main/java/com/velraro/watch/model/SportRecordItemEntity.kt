/*
 * Wraps one server sport record row for a multi-type list as view type 2.
 */
package com.velraro.watch.model

import com.velraro.watch.network.bean.SportRecordItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SportRecordItemEntity(val data: SportRecordItem) : MultiItemEntity {
    override val itemType: Int get() = 2
}
