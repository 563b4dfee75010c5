/*
 * Groups a date's text fields with nested Month and Weekday values; every field is non-null.
 */
package com.velraro.watch.network.bean

data class Hijri(
    val date: String,
    val day: String,
    val month: Month,
    val weekday: Weekday,
    val year: String
)
