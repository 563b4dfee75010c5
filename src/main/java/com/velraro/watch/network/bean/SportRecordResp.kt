/*
 * A sport record page reply: its totals header and its rows.
 */
package com.velraro.watch.network.bean

data class SportRecordResp(
    val header: SportRecordHeader,
    val list: List<SportRecordItem>
)
