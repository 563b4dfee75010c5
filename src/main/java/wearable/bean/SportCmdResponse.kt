package wearable.bean

/**
 * The watch's 0x0D reply while a phone-GPS workout runs: control, operate and status with heart rate,
 * blood oxygen and blood pressure. The frame carries no body temperature (tenths of a degree), so it stays 0.
 */
class SportCmdResponse(
    val controlCommand: Byte,
    val operate: Byte,
    val bloodPressure: Long,
    val status: Byte,
    val heartRate: Int,
    val bloodOxygen: Int,
    val temperature: Int = 0
)
