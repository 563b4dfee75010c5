/*
 * Groups a list of dial entries under a category id and name.
 */
package com.velraro.watch.network.bean

data class DialItem(
    val cate_id: Int,
    val list: List<DialBean>,
    val name: String
)
