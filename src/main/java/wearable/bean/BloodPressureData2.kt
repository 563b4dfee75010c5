package wearable.bean

/** One blood-pressure sample from the watch; time in seconds. */
class BloodPressureData2(val highPressure: Int, val lowPressure: Int, val time: Long)
