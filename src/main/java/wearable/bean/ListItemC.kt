package wearable.bean

/** One sample of the watch's 0x10 heart-rate list; timestamp in seconds. */
class ListItemC(val value: Int, val timestamp: Long)
