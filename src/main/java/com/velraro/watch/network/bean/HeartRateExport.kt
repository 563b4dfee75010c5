/*
 * Pairs one heart_rate reading with its create_time, held as a String.
 */
package com.velraro.watch.network.bean

data class HeartRateExport(
    val heart_rate: Int,
    val create_time: String
)
