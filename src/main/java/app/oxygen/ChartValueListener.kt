/*
 * Fills the fragment's time and value labels when a chart point is selected, and blanks them when
 * the selection is cleared. What a point's x means follows showReadings in the fragment: in "day"
 * mode it is the minute of the day, and in "week" and "month" mode it is the slot number counting
 * from 1. Week and month dates are worked out from the fragment's timeRange start, so that
 * LiveData must hold a value before a point is selected.
 */
package app.oxygen

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarSetAddMillis
import app.bloodpressure.TimestampFormatter
import com.velraro.app.hwear.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the fragment to reach its binding, dateType and timeRange, and keeps the chart only for
 * its resources when naming weekdays.
 */
class ChartValueListener(
    private val fragment: OxygenDimFragment,
    private val chart: LineChart
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry changes nothing. Both coordinates are truncated to whole numbers, so an x
        // of 605.0 becomes 605.
        e?.let {
            val intX = it.x.toInt()
            val intY = it.y.toInt()
            when (fragment.dateType) {
                "month" -> {
                    // The !! throws if timeRange is empty. The stored start is in seconds and is
                    // scaled to milliseconds here.
                    val timeStamp = fragment.timeRange.value!!.startTime * 1000
                    val startDate = Date(timeStamp)
                    val calendar = CalendarFromDateFields.calendarWithFields(startDate, 11, 0, 12, 0)
                    // x−1 is passed as the offset, so the first slot (x = 1) gives offset 0 from
                    // the period start and x = 3 gives 2.
                    val date = CalendarSetAddMillis.setFieldsAddAndGetMillis(
                        calendar,
                        13,
                        0,
                        5,
                        intX - 1
                    )
                    fragment.binding.tvTime.text = TimestampFormatter.formatTimestamp(
                        date,
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    )
                }
                "week" -> {
                    val timeStamp = fragment.timeRange.value!!.startTime * 1000
                    val startDate = Date(timeStamp)
                    val calendar = CalendarFromDateFields.calendarWithFields(startDate, 11, 0, 12, 0)
                    val date = CalendarSetAddMillis.setFieldsAddAndGetMillis(
                        calendar,
                        13,
                        0,
                        5,
                        intX - 1
                    )  // 创建一个Calendar实例，并设置日期为timeStamp
                   var week = ""
                    // The weekday name comes from x alone, not from the computed date. Values 1 to
                    // 6 give Monday to Saturday, and 7 or any other value gives Sunday.
                    when (intX) {
                        1 -> {
                            week = chart.resources.getString(R.string.monday_short)
                        }
                        2 -> {
                            week = chart.resources.getString(R.string.tuesday_short)
                        }
                        3 -> {
                            week = chart.resources.getString(R.string.wednesday_short)
                        }
                        4 -> {
                            week = chart.resources.getString(R.string.thursday_short)
                        }
                        5 -> {
                            week = chart.resources.getString(R.string.friday_short)
                        }
                        6 -> {
                            week = chart.resources.getString(R.string.saturday_short)
                        }
                        else -> {
                            week = chart.resources.getString(R.string.sunday_short)
                        }
                    }
                    fragment.binding.tvTime.text = TimestampFormatter.formatTimestamp(
                        date,
                        SimpleDateFormat("yyyy.MM.dd"),
                        "SimpleDateFormat(pattern).format(Date(timeStamp))"
                    ) + " " + week
                }
                "day" -> {
                    // Minutes since midnight are shown as hours and minutes, so x = 605 gives
                    // 10:05. An unknown dateType leaves tvTime as it was.
                    fragment.binding.tvTime.text = "%02d:%02d".format(Locale.ENGLISH, intX / 60, intX % 60)
                }
            }
            // A y of 0 shows "--", the same text used for no value, because empty slots are
            // plotted at 0.
            if(intY == 0) {
                fragment.binding.tvValue.text = "--"
            }else {
                fragment.binding.tvValue.text = intY.toString()

            }
        }

    }
    /**
     * Restores the blank labels that showReadings also sets before it redraws.
     */
    override fun onNothingSelected() {
        fragment.binding.tvTime.text = ""
        fragment.binding.tvValue.text = "--"
    }
}
