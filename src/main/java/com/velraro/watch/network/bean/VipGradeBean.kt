package com.velraro.watch.network.bean

data class VipGradeBean(
    val id: Int,
    val vip_name: String,
    val original_price: String,
    val current_price: String
) {
    /**
     * Set by the member list only; declared in the body, so equals and copy ignore it.
     */
    var isSelected = false
}
