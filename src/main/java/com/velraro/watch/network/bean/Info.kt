package com.velraro.watch.network.bean

/**
 * The device the config was asked for, as sent in the deviceConfig request.
 */
data class Info(
    val source: Int,
    val pro_model: String,
    val adaptation_number: String
)
