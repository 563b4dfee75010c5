package com.velraro.watch.network.bean

/**
 * Reply with no payload: the code (200 is success) and the server's text.
 */
data class BaseResp(
    val code: Int,
    val result: String
)
