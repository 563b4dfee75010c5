package wearable.bean

/** One sample of the watch's 0x11 list; timestamp in seconds. */
class ListItemE(val value: Int, val timestamp: Long)
