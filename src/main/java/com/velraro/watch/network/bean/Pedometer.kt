/*
 * Pairs a step count with a calorie value as plain integers.
 */
package com.velraro.watch.network.bean

data class Pedometer(
    val step: Int,
    val calorie: Int
    )
