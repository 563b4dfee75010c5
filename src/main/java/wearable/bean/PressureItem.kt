package wearable.bean

/** One pressure (stress) sample from the watch; time in seconds. */
data class PressureItem(@JvmField val pressure: Int, @JvmField val time: Long)
