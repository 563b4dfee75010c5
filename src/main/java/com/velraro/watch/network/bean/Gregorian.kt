/*
 * Breaks one Gregorian date into text fields and month and weekday objects.
 */
package com.velraro.watch.network.bean

data class Gregorian(
    val date: String,
    val day: String,
    val designation: Designation,
    val format: String,
    val month: Month,
    val weekday: Weekday,
    val year: String
)
