/*
 * Nested value of AdConfigResp.back_to_front: two ints kept under their snake_case names.
 */
package com.velraro.watch.network.bean

data class BackToFront(
    val ad_mode: Int,
    val ad_show_intervals: Int
)
