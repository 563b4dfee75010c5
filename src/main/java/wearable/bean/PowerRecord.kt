package wearable.bean

import app.util.AppPrefs
import java.util.Calendar

/**
 * The user profile sent to the watch (op 0x18): gender (0 = male, 1 = female), height in cm,
 * weight in tenths of a kg and the birthday. The age is counted from the birthday on the day the
 * bean is made, and the unit system is the one the user chose then.
 */
data class PowerRecord(
    @JvmField val gender: Int,
    @JvmField val height: Int,
    @JvmField val weight: Int,
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int
) {
    @JvmField val age: Int = Calendar.getInstance().let { now ->
        val years = now.get(Calendar.YEAR) - year
        val beforeBirthday = now.get(Calendar.MONTH) + 1 < month ||
            (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)
        if (beforeBirthday) years - 1 else years
    }

    /** Step length in cm; no caller sets it, so it is sent as 0. */
    @JvmField var stepLength: Int = 0

    /** Unit system (0 = metric, 1 = imperial). */
    @JvmField var unitSystem: Int = AppPrefs.metricEnglishUnit
}
