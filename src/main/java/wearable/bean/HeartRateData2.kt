package wearable.bean

/** One heart-rate sample from the watch's auto heart-rate list; time in seconds. */
class HeartRateData2(val heartRate: Int, val time: Long)
