package wearable.bean

/** A live reading from the watch during a phone-GPS workout: heart rate (bpm) and body temperature in tenths of a degree. */
class SportRealtimeData(val heartRate: Int, val temperature: Int)
