/*
 * Turns chart axis values into label text, picking the format first by kind and then by unit. The
 * "day" unit gives clock-style hours, "week" gives localized short weekday names, and "month"
 * gives the plain day number. Kinds 0 and 1 read day values as minutes and as hours, and any other
 * kind shifts minutes to a clock that starts at 20:00. Any unit not listed gives an empty label.
 */
package chart

import android.content.Context
import com.velraro.app.hwear.R
import java.util.Locale
import com.github.mikephil.charting.formatter.ValueFormatter as c_2

class AxisLabelFormatter(@JvmField val context: Context,
                         @JvmField val unit: String,
                         @JvmField val kind: Int) : c_2() {

    /**
     * Each branch first truncates value toward zero with toInt, so 89.9f is treated as 89.
     */
    override fun b(value: Float): String {
        return when (kind) {
            // Here "day" values are minutes rounded down to whole hours, and the minute field is
            // always 00, so 90 becomes "01:00" and 59 becomes "00:00".
            0 -> when (unit) {
                "day" -> String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    value.toInt() / 60,
                    0
                )
                "week" -> when (value.toInt()) {
                    // Weekday indexes run from 1 for Monday to 7 for Sunday. A fractional 1.9
                    // still shows Monday, while 0, 8 and negative values give an empty label.
                    1 -> context.resources.getString(R.string.monday_short)
                    2 -> context.resources.getString(R.string.tuesday_short)
                    3 -> context.resources.getString(R.string.wednesday_short)
                    4 -> context.resources.getString(R.string.thursday_short)
                    5 -> context.resources.getString(R.string.friday_short)
                    6 -> context.resources.getString(R.string.saturday_short)
                    7 -> context.resources.getString(R.string.sunday_short)
                    else -> ""
                }
                "month" -> String.format(Locale.ENGLISH, "%d", value.toInt())
                else -> ""
            }
            // Here "day" values are already hours, so 13.5 becomes "13:00".
            1 -> when (unit) {
                "day" -> String.format(Locale.ENGLISH, "%02d:00", value.toInt())
                "week" -> when (value.toInt()) {
                    1 -> context.resources.getString(R.string.monday_short)
                    2 -> context.resources.getString(R.string.tuesday_short)
                    3 -> context.resources.getString(R.string.wednesday_short)
                    4 -> context.resources.getString(R.string.thursday_short)
                    5 -> context.resources.getString(R.string.friday_short)
                    6 -> context.resources.getString(R.string.saturday_short)
                    7 -> context.resources.getString(R.string.sunday_short)
                    else -> ""
                }
                "month" -> String.format(Locale.ENGLISH, "%d", value.toInt())
                else -> ""
            }
            else -> when (unit) {
                "day" -> {
                    // Minutes up to 240 are shown from 20:00 on, later ones shifted back by 240
                    if (value <= 240.0f)
                        // For example, 120 gives (120+1200)/60 = 22 and shows "22:00", and 240
                        // gives "24:00". Past 240, 300 gives (300-240)/60 = 1 and shows "01:00".
                        String.format(Locale.ENGLISH, "%02d:%02d",
                            (value.toInt() + 1200) / 60, 0)
                    else
                        String.format(Locale.ENGLISH, "%02d:%02d",
                            (value.toInt() - 240) / 60, 0)
                }
                "week" -> when (value.toInt()) {
                    1 -> context.resources.getString(R.string.monday_short)
                    2 -> context.resources.getString(R.string.tuesday_short)
                    3 -> context.resources.getString(R.string.wednesday_short)
                    4 -> context.resources.getString(R.string.thursday_short)
                    5 -> context.resources.getString(R.string.friday_short)
                    6 -> context.resources.getString(R.string.saturday_short)
                    7 -> context.resources.getString(R.string.sunday_short)
                    else -> ""
                }
                "month" -> String.format(Locale.ENGLISH, "%d", value.toInt())
                else -> ""
            }
        }
    }
}
