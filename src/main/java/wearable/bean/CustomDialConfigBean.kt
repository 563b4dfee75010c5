package wearable.bean

/** The custom dial layout (op 0x1C): data shown above the time, time position, data shown below, text colour (ARGB). */
data class CustomDialConfigBean(@JvmField var upData: Int, @JvmField var position: Int, @JvmField var downData: Int, @JvmField var color: Int)
