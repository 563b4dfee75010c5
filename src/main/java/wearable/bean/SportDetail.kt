package wearable.bean

/** One entry of a watch sport record: time (seconds), heart rate, energy and steps. */
class SportDetail(val stamp: Long, val heartRate: Int, val energy: Int, val steps: Int)
