/*
 * Turns a selected bar in the step chart into the fragment's header text, with the time label in
 * tvTime and the step count in tvValue. The label format follows the fragment's dateType. Week and
 * month labels derive a date from the start of the fragment's timeRange plus the bar's x index, so
 * timeRange must already hold a value whenever a bar is selected in those modes.
 */
package app.step.dim

import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarSetAddMillis
import app.bloodpressure.TimestampFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the fragment so it can read dateType, timeRange and binding, and keeps the chart only to
 * reach its resources for the weekday names.
 */
class ChartValueSelectedListener(
    val fragment: StepDimFragment,
    private val chart: BarChart
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry skips the whole update, so both text views keep their previous contents.
        e?.let {
            // x is truncated to Int, which matches the whole-number bar positions set by the x
            // axis granularity of 1; in the day view x is used directly as an hour.
            val x = it.x.toInt()
            val y = it.y.toInt()
            when (fragment.dateType) {
                "day" -> {
                    // Day view shows x as the hour with the minutes fixed at 00, e.g. x = 9 gives
                    // "09:00".
                    fragment.binding.tvTime.text = String.format(
                        Locale.ENGLISH,
                        "%02d:%02d",
                        x,
                        0
                    )
                }
                "week" -> {
                    // startTime is held in epoch seconds, and the multiplication gives the
                    // milliseconds that Date expects; the !! throws if no range has been set yet.
                    val startTime = fragment.timeRange.value!!.startTime * 1000
                    // 11 = HOUR_OF_DAY, 12 = MINUTE, 13 = SECOND, 5 = DAY_OF_MONTH
                    val calendar = CalendarFromDateFields.calendarWithFields(
                        Date(startTime),
                        11,
                        0,
                        12,
                        0
                    )
                    // x - 1 is passed with DAY_OF_MONTH, so bar 1 pairs with an offset of 0 and
                    // bar 7 with an offset of 6 from the range start.
                    val selectTime = CalendarSetAddMillis.setFieldsAddAndGetMillis(
                        calendar,
                        13,
                        0,
                        5,
                        x - 1
                    )
                    val date = TimestampFormatter.formatTimestamp(
                        selectTime,
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    )
                    // The weekday name comes from x alone, not from selectTime: 1 gives Monday
                    // through 6 for Saturday, and every other value, 7 included, gives Sunday.
                    val week = when (x) {
                        1 -> {
                            chart.resources.getString(R.string.monday_short)
                        }
                        2 -> {
                            chart.resources.getString(R.string.tuesday_short)
                        }
                        3 -> {
                            chart.resources.getString(R.string.wednesday_short)
                        }
                        4 -> {
                            chart.resources.getString(R.string.thursday_short)
                        }
                        5 -> {
                            chart.resources.getString(R.string.friday_short)
                        }
                        6 -> {
                            chart.resources.getString(R.string.saturday_short)
                        }
                        else -> {
                            chart.resources.getString(R.string.sunday_short)
                        }
                    }
                    fragment.binding.tvTime.text = "$date $week"
                }
                "month" -> {
                    // Same derivation as the week case, e.g. x = 15 passes an offset of 14 with
                    // DAY_OF_MONTH; only the date is shown, with no weekday.
                    val startTime = fragment.timeRange.value!!.startTime * 1000
                    val calendar = CalendarFromDateFields.calendarWithFields(
                        Date(startTime),
                        11,
                        0,
                        12,
                        0
                    )
                    val selectTime = CalendarSetAddMillis.setFieldsAddAndGetMillis(
                        calendar,
                        13,
                        0,
                        5,
                        x - 1
                    )
                    fragment.binding.tvTime.text = TimestampFormatter.formatTimestamp(
                        selectTime,
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    )
                }
            }
            // A zero count shows "--" instead of "0".
            if (y == 0) {
                fragment.binding.tvValue.text = "--"
            } else {
                fragment.binding.tvValue.text = "$y"
            }
        }
    }

    override fun onNothingSelected() {}
}
