/*
 * Holds a single weekday name in en, read as it stands.
 */
package com.velraro.watch.network.bean

data class Weekday(
    val en: String
)
