package wearable.bean

/** A 0x0D measurement-control reply from the watch, with heart rate, blood oxygen and blood pressure. */
class ListItemC0(
    val controlCommand: Byte,
    val operate: Byte,
    val bloodPressure: Long,
    val status: Byte,
    val heartRate: Int,
    val bloodOxygen: Int
)
