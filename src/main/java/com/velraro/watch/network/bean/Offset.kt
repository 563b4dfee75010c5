/*
 * Groups nine integer values, one for each named prayer or solar time, into one comparable and
 * copyable value.
 */
package com.velraro.watch.network.bean

data class Offset(
    val Asr: Int,
    val Dhuhr: Int,
    val Fajr: Int,
    val Imsak: Int,
    val Isha: Int,
    val Maghrib: Int,
    val Midnight: Int,
    val Sunrise: Int,
    val Sunset: Int
)
