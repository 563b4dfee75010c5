/*
 * Holds one date, meta and timings value together as read-only properties.
 */
package com.velraro.watch.network.bean

/**
 * As a data class, its equals, hashCode and copy cover all three properties.
 */
data class Data(
    val date: Date,
    val meta: Meta,
    val timings: Timings,
)
