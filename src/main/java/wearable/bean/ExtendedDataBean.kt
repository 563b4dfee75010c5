package wearable.bean

/** A 0x0E extended-data packet from the watch. */
class ExtendedDataBean(val code: Byte, val col: Long, val group: Long, val offset: Long)
