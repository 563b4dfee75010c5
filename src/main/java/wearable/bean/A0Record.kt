package wearable.bean

/**
 * One type-1 record of the sleep-detail transfer: the night's summary (time in seconds, start and
 * end hour and minute, total, deep and light sleep and wake-ups), in SleepBean's order.
 */
class A0Record(
    @JvmField val statisticTime: Long,
    @JvmField val startSleepHour: Int,
    @JvmField val startSleepMinute: Int,
    @JvmField val endSleepHour: Int,
    @JvmField val endSleepMinute: Int,
    @JvmField val totalTimes: Int,
    @JvmField val deepSleepTimes: Int,
    @JvmField val lightSleepTimes: Int,
    @JvmField val wakeupTimes: Int
)
