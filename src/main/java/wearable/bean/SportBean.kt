package wearable.bean

/** A sport record from the watch (upload 0x0A): header values and the per-interval details. */
data class SportBean(
    @JvmField val type: Int,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val totalStep: Int,
    @JvmField val totalDistance: Int,
    @JvmField val totalCalories: Int,
    @JvmField val sportDetailList: List<SportDetail>
)
