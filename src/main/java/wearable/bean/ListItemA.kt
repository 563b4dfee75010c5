package wearable.bean

/** One sample of the watch's record list (one byte value); timestamp in seconds. */
class ListItemA(val value: Int, val timestamp: Long)
