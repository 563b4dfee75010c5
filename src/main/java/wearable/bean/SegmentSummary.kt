package wearable.bean

/** One page of the sleep summary: start (seconds), fall-asleep and actual sleep durations, quality. */
class SegmentSummary(
    val fallAsleepDuration: Long,
    val startStamp: Int,
    val actualSleepDuration: Int,
    val sleepQuality: Int
)
