/*
 * One sport record from the server, including its trajectory as LatLon points.
 */
package com.velraro.watch.network.bean

data class SportRecordItem(
    val calorie: Int,
    val duration: Int,
    val id: Int,
    val kilometers: Int,
    val pace: Int,
    val sport_time: Int,
    val trajectory: List<LatLon>,
    val type: Int,
    val user_id: Int
)
