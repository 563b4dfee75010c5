/*
 * Fills the time and value labels of an HRV fragment when a point on its line chart is selected,
 * and resets the value label when the selection clears. The x value becomes a time label whose
 * form depends on the fragment's dateType, and the y value becomes the shown number.
 */
package app.hrv

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarSetAddMillis
import app.bloodpressure.TimestampFormatter
import app.util.LogUtils

class ChartValueListener(
    val fragment: HeartRateDimFragment,
    val chart: LineChart
) : OnChartValueSelectedListener{
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        LogUtils.log("onValueSelected")
        if (entry != null) {
            // Both coordinates are truncated to Int, so an x of 754.9 is handled as 754.
            val index : Int = entry.x.toInt()
            val value : Int = entry.y.toInt()
            when (fragment.dateType) {
                "day" -> fragment.binding.tvTime.text =
                    String.format(Locale.ENGLISH, "%02d:%02d", index / 60, index % 60)
                "week" -> {
                    // startTime is in seconds, so it is scaled to milliseconds for Date; this
                    // needs timeRange to hold a value, or !! throws.
                    val timeStamp = (fragment.timeRange.value!!.startTime * 1000)
                    // The helpers get the range start with HOUR_OF_DAY, MINUTE and SECOND set to 0
                    // and a DATE offset of index - 1, so index 1 pairs with the first day of the
                    // range and index 3 with the third.
                    val timeStr = TimestampFormatter.formatTimestamp(
                        CalendarSetAddMillis.setFieldsAddAndGetMillis(
                            CalendarFromDateFields.calendarWithFields(Date(timeStamp), Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0),
                            Calendar.SECOND, 0, Calendar.DATE, index - 1
                        ),
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    )
                    // Indexes 1 to 6 map to Monday through Saturday; every other index, 7 and 0
                    // included, falls to Sunday.
                    val weekDay = when (index) {
                        1 -> chart.resources.getString(R.string.monday_short)
                        2 -> chart.resources.getString(R.string.tuesday_short)
                        3 -> chart.resources.getString(R.string.wednesday_short)
                        4 -> chart.resources.getString(R.string.thursday_short)
                        5 -> chart.resources.getString(R.string.friday_short)
                        6 -> chart.resources.getString(R.string.saturday_short)
                        else -> chart.resources.getString(R.string.sunday_short)
                    }
                    fragment.binding.tvTime.text = "$timeStr $weekDay"
                }
                "month" -> {
                    val timeStamp = (fragment.timeRange.value!!.startTime * 1000)
                    val timeStr = TimestampFormatter.formatTimestamp(
                        CalendarSetAddMillis.setFieldsAddAndGetMillis(
                            CalendarFromDateFields.calendarWithFields(Date(timeStamp), Calendar.HOUR_OF_DAY, 0, Calendar.MINUTE, 0),
                            Calendar.SECOND, 0, Calendar.DATE, index - 1
                        ),
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    )
                    fragment.binding.tvTime.text = timeStr
                }
            }
            // A zero y marks a point with no reading and shows "--". A dateType other than the
            // three cases leaves the time label as it was but still updates the value.
            if (value == 0) {
                fragment.binding.tvValue.text = "--"
            } else {
                fragment.binding.tvValue.text = "$value"
            }
        }

    }

    /**
     * Only the value is reset; the time label keeps the last selected time.
     */
    override fun onNothingSelected() {
        LogUtils.log("onNothingSelected")
        fragment.binding.tvValue.text = "--"
    }
}
