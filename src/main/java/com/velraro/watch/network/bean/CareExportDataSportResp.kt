/*
 * Wraps an exported sport response as a single list of pedometer records.
 */
package com.velraro.watch.network.bean

data class CareExportDataSportResp(
    val pedometer: ArrayList<Pedometer>
)
