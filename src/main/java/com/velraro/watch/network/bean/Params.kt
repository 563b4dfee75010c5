/*
 * Pairs two integer settings, one named Fajr and one named Isha.
 */
package com.velraro.watch.network.bean

data class Params(
    val Fajr: Int,
    val Isha: Int
)
