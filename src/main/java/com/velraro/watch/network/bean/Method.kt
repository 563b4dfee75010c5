/*
 * Pairs an integer id with its nested Params value; both are non-null.
 */
package com.velraro.watch.network.bean

data class Method(
    val id: Int,
    val params: Params
)
