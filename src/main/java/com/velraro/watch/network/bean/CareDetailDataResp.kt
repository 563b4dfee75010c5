/*
 * Bundles a CareDetailInfo profile with integer health figures; body_temperature is a Float here,
 * unlike BodyTemperatureExport's Int.
 */
package com.velraro.watch.network.bean

data class CareDetailDataResp(
    val info: CareDetailInfo,
    val step: Int,
    val calorie: Int,
    val hrv: Int,
    val heart_rate: Int,
    val high_pressure: Int,
    val low_pressure: Int,
    val blood_oxygen: Int,
    val pressure: Int,
    val body_temperature: Float,
    val sleep: Int
)
