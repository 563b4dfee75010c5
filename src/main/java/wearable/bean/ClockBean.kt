package wearable.bean

/** One alarm for the watch (op 0x0E): index, on/off, time and the eight repeat bits (7 = only once, 6..0 = days 1..7). */
data class ClockBean(
    @JvmField val index: Int,
    @JvmField val enable: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val repeatBit7: Int,
    @JvmField val repeatBit6: Int,
    @JvmField val repeatBit5: Int,
    @JvmField val repeatBit4: Int,
    @JvmField val repeatBit3: Int,
    @JvmField val repeatBit2: Int,
    @JvmField val repeatBit1: Int,
    @JvmField val repeatBit0: Int
)
