package wearable.bean

/** One body-temperature record from the watch (upload 0x0E): degrees Celsius and time in seconds. */
data class BodyTemperatureData(@JvmField val temperature: Float, @JvmField val time: Long)
