package com.velraro.watch.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One home tile: itemType picks the tile (0 calories ... 12 finger temperature) and data is the
 * value shown on it, as text.
 */
data class HomeDataEntity(override val itemType: Int, val data: String) : MultiItemEntity
