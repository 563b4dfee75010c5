/*
 * Groups a Gregorian and a Hijri form with readable and timestamp strings.
 */
package com.velraro.watch.network.bean

data class Date(
    val gregorian: Gregorian,
    val hijri: Hijri,
    val readable: String,
    val timestamp: String
)
