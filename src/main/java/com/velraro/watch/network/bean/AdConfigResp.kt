package com.velraro.watch.network.bean

/**
 * back_to_front may be absent.
 */
data class AdConfigResp(
    val open_screen_ad_show_max: Int,
    val home_interstitial_ad_show_max: Int,
    val back_to_front: BackToFront?
)
