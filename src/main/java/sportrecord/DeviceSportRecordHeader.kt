/*
 * Holds the summed calories, record count, duration and distance that DeviceSportRecordViewModel
 * builds for one query.
 */
package sportrecord

/**
 * 运动记录统计数据
 */
data class DeviceSportRecordHeader(
    val calo: Int,
    val count: Int,
    val duration: Int,
    val kilo: Int
) {
    override fun toString(): String {
        return "DeviceSportRecordHeader(calo=$calo, count=$count, duration=$duration, kilo=$kilo)"
    }
}
