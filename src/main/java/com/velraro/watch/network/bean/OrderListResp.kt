/*
 * Gives a list of order items its own type, so a whole response is one list.
 */
package com.velraro.watch.network.bean

class OrderListResp : ArrayList<OrderListRespItem>()
