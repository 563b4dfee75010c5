package dortanix

/**
 * 运动记录统计数据
 */
data class DeviceDortaNixHeader(
    val calo: Int,
    val count: Int,
    val duration: Int,
    val kilo: Int
) {
    /**
     * DortaNixAdapter shows kilo divided by 1000 and duration divided by 60.
     */
    override fun toString(): String {
        return "DeviceDortaNixHeader(calo=$calo, count=$count, duration=$duration, kilo=$kilo)"
    }
}
