/*
 * Immutable record of a bound user id with names, picture, phone and uuid.
 */
package com.velraro.watch.network.bean

data class CareData(
    val bound_user_id: Int,
    val call_name: String,
    val nickname: String,
    val pic: String,
    val phone: String,
    val tourist: Int,
    val uuid: String
)
