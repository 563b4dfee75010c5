/*
 * Holds one label in both abbreviated and expanded text forms.
 */
package com.velraro.watch.network.bean

data class Designation(
    val abbreviated: String,
    val expanded: String
)
