package com.velraro.watch.network.bean

/**
 * One trajectory point; the detail screen reads the same shape back as AMap LatLng.
 */
data class LatLon(
    val latitude: Double,
    val longitude: Double
)
