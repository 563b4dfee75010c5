/*
 * Turns a tapped chart point into the time and value labels of a HeartRateDimFragment. The x value
 * is read according to the fragment's dateType. For week and month it is a day index counted from
 * the start of the fragment's timeRange, and for day it is a minute of the day. The y value
 * becomes the value label. Clearing the selection resets only the value label.
 */
package ui.heartrate

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R

import app.bloodpressure.CalendarSetAddMillis
import app.util.LogUtils as LogUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HeartRateChartListener(
    private val fragment: HeartRateDimFragment,
    private val chart: LineChart
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        LogUtil.log("onValueSelected")
        if (e != null) {
            val indexTime = e.x.toInt()
            val value = e.y.toInt()
            when (fragment.dateType) {
                "month" -> {
                    val calendar = Calendar.getInstance()
                    // timeRange holds seconds, so the start is scaled to milliseconds. The hour
                    // and minute are then zeroed, and the helper gets SECOND 0 and a DAY_OF_MONTH
                    // offset of indexTime - 1, so x = 1 means the range's first day.
                    calendar.time = Date(fragment.timeRange.value!!.startTime * 1000)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    val timestamp =
                        CalendarSetAddMillis.setFieldsAddAndGetMillis(
                            calendar,
                            Calendar.SECOND,
                            0,
                            Calendar.DAY_OF_MONTH,
                            indexTime - 1
                        )
                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    val formattedDate = sdf.format(Date(timestamp))
                    fragment.binding.tvTime.text = formattedDate
                }
                "week" -> {
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(fragment.timeRange.value!!.startTime * 1000)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    val timestamp =
                        CalendarSetAddMillis.setFieldsAddAndGetMillis(
                            calendar,
                            Calendar.SECOND,
                            0,
                            Calendar.DAY_OF_MONTH,
                            indexTime - 1
                        )
                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    val formattedDate = sdf.format(Date(timestamp))
                    // The label follows the x index, not the formatted date: 1 to 6 give Monday to
                    // Saturday, and any other index, such as 7, gives Sunday. For x = 3 the date
                    // is offset two days and labelled Wednesday.
                    val week = when (indexTime) {
                        1 -> chart.resources.getString(R.string.monday_short)
                        2 -> chart.resources.getString(R.string.tuesday_short)
                        3 -> chart.resources.getString(R.string.wednesday_short)
                        4 -> chart.resources.getString(R.string.thursday_short)
                        5 -> chart.resources.getString(R.string.friday_short)
                        6 -> chart.resources.getString(R.string.saturday_short)
                        else -> chart.resources.getString(R.string.sunday_short)
                    }
                    fragment.binding.tvTime.text = "$formattedDate $week"
                }
                "day" -> {
                    // x value is the minute of the day
                    fragment.binding.tvTime.text =
                        String.format(Locale.ENGLISH, "%02d:%02d", indexTime / 60, indexTime % 60)
                }
            }
            // A y of zero is shown as "--" rather than 0.
            if (value == 0) {
                fragment.binding.tvValue.text = "--"
            } else {
                fragment.binding.tvValue.text = "$value"
            }
        }
    }

    override fun onNothingSelected() {
        LogUtil.log("onNothingSelected")
        // The time label keeps its last text.
        fragment.binding.tvValue.text = "--"
    }

}
