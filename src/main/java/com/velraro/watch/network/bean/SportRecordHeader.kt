/*
 * The totals shown at the top of a sport record page.
 */
package com.velraro.watch.network.bean

data class SportRecordHeader(
    val calo: Int,
    val count: Int,
    val duration: Int,
    val kilo: Int
)
