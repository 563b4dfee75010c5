package wearable.bean

/** One type-1 record of the sleep-detail transfer: four byte fields and four 16-bit fields. */
class A0Record(
    val timestamp: Long,
    val byte3: Int,
    val byte4: Int,
    val byte5: Int,
    val byte6: Int,
    val word7: Int,
    val word9: Int,
    val word11: Int,
    val word13: Int
)
