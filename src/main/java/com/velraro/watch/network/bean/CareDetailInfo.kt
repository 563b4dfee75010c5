/*
 * Immutable user profile: contact details, device name and MAC address, birthday as text, Int
 * height beside Float weight.
 */
package com.velraro.watch.network.bean

data class CareDetailInfo(
    val id: Int,
    val mailbox: String,
    val phone: String,
    val pic: String,
    val target_steps: Int,
    val device_name: String,
    val mac_address: String,
    val status: Int,
    val nickname: String,
    val birthday: String,
    val height: Int,
    val weight: Float,
    val personal_signature: String,
    val sex: Int,
    val tourist: Int,
    val uuid: String
)
