/*
 * Data class pairing an integer id with a nickname, compared by value.
 */
package com.velraro.watch.network.bean

data class CallData(val id: Int,val nick_name:String)
