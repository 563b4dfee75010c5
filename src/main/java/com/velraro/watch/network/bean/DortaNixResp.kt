package com.velraro.watch.network.bean

/**
 * Pairs one header with its items; equality compares both, item by item.
 */
data class DortaNixResp(
    val header: DortaNixHeader,
    val list: List<DortaNixItem>
)
