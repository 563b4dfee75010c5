/*
 * Pairs one blood_oxygen reading with its create_time, held as a String.
 */
package com.velraro.watch.network.bean

data class BloodOxygenExport(
    val blood_oxygen: Int,
    val create_time: String
)
