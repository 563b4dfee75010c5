package wearable.bean

/**
 * One auto-test setting (type: 0 heart rate, 1 blood oxygen, 2 blood pressure, 3 body temperature,
 * 4 HRV, 5 pressure): on/off state and interval in minutes. Read back from the watch (op 0x0F)
 * and pushed to it (op 0x1D); the push code names the same fields index, mode and value.
 */
class AlarmItem(val type: Int, val state: Int, val interval: Int) {
    constructor(type: Int, state: Byte, interval: Short) : this(type, state.toInt(), interval.toInt())

    val index: Int get() = type
    val mode: Int get() = state
    val value: Int get() = interval
}
