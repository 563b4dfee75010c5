package wearable.bean

/** A 0x0C HRV reply from the watch: test and HRV flags, two PPI intervals, blood oxygen and heart rate. */
data class HrvCmdResponse(
    @JvmField val hrvTestFlag: Byte,
    @JvmField val hrvFlag: Byte,
    @JvmField val ppi1: Int,
    @JvmField val ppi2: Int,
    @JvmField val oxygen: Byte,
    @JvmField val heartRate: Byte
)
