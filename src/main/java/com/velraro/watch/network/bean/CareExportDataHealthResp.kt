/*
 * Carries one health export as five separate lists, one per measured metric such as heart rate or
 * temperature.
 */
package com.velraro.watch.network.bean

data class CareExportDataHealthResp(
    val heart_rate: ArrayList<HeartRateExport>,
    val hrv: ArrayList<HrvExport>,
    val blood_pressure: ArrayList<BloodPressureExport>,
    val blood_oxygen: ArrayList<BloodOxygenExport>,
    val body_temperature: ArrayList<BodyTemperatureExport>
)
