/*
 * Pairs a month number with its en text; both fields are non-null.
 */
package com.velraro.watch.network.bean

data class Month(
    val number: Int,
    val en: String
)
