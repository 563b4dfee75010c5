package com.velraro.watch.network.bean

/**
 * The logged-in user's profile, also kept as JSON in the prefs. weight is a String here, while
 * CareDetailInfo holds it as a Float.
 */
data class User(
    val id: Int,
    var pic: String,
    var target_steps: Int,
    var device_name: String,
    var mac_address: String,
    var status: Int,
    var nickname: String,
    var birthday: String,
    var height: Int,
    var weight: String,
    var personal_signature: String,
    var sex: Int
)
