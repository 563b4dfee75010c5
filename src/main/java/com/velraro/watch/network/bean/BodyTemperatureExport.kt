/*
 * Pairs an integer body temperature with its creation time as text.
 */
package com.velraro.watch.network.bean

data class BodyTemperatureExport(
    val body_temperature: Int,
    val create_time: String
)
