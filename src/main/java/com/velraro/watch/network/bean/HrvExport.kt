/*
 * Pairs one hrv reading with its create_time, held as a String.
 */
package com.velraro.watch.network.bean

data class HrvExport(
    val hrv: Int,
    val create_time: String
)
