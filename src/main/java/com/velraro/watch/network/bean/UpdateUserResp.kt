/*
 * Pairs a field name with its new value, both as plain Strings.
 */
package com.velraro.watch.network.bean

data class UpdateUserResp(
    val field: String,
    val value: String
)
