/*
 * Holds the fields of one order record. Implementing Serializable lets an instance go through Java
 * serialization, for example as an extra.
 */
package com.velraro.watch.network.bean

import java.io.Serializable

data class OrderListRespItem(
    val amount: String,
    val create_time: String,
    val dial_name: String,
    val dial_url: String,
    val id: Int,
    val out_trade_no: String,
    val pay_time: String,
    val payment_type: Int,
    val status: Int
): Serializable
