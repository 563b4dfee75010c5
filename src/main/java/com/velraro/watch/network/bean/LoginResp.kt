/*
 * Pairs a token String with a User profile; both properties are non-null.
 */
package com.velraro.watch.network.bean

data class LoginResp(
    val token: String,
    val user: User
)
