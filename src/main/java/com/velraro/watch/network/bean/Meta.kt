/*
 * Groups a latitude and longitude pair with nested Method and Offset values.
 */
package com.velraro.watch.network.bean

data class Meta(
    val latitude: Double,
    val longitude: Double,
    val method: Method,
    val offset: Offset
)
