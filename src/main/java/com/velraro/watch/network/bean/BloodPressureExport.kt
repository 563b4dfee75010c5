/*
 * Pairs a high and low pressure reading with a create_time held as text.
 */
package com.velraro.watch.network.bean

data class BloodPressureExport(
    val high_pressure: Int,
    val low_pressure: Int,
    val create_time: String
)
