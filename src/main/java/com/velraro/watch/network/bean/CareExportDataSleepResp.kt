/*
 * Wraps an exported sleep response as a single list of sleep records.
 */
package com.velraro.watch.network.bean

data class CareExportDataSleepResp(
    val sleep: ArrayList<SleepExport>
)
