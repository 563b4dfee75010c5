package wearable.bean

/** One entry of a watch sport record: time (seconds), heart rate, distance and steps. */
class SportDetail(val stamp: Long, val heartRate: Int, val distance: Int, val steps: Int)
