package com.velraro.watch.network.bean

/**
 * The fields of a WeChat PayReq; timestamp is in seconds.
 */
data class WeChatPayCreateOrderResp(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: Long,
    val sign: String
)
