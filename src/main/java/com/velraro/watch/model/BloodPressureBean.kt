package com.velraro.watch.model

/** One blood pressure reading: systolic (high) and diastolic (low) pressure in mmHg. */
data class BloodPressureBean(val highPressure: Int, val lowPressure: Int)
