/*
 * Fills the sleep chart's selected-date and selected-value labels on the fragment when a stacked
 * bar is tapped, and resets them when the selection clears. The bar's x value becomes a day offset
 * from the fragment's period start, which is formatted as a date; the "week" view also adds a
 * weekday name. The y value of the tapped stack segment is read as a minute count and shown with
 * that segment's sleep stage, split into hours and minutes.
 */
package app.sleep

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R
import app.bloodpressure.CalendarFromDateFields
import app.bloodpressure.CalendarSetAddMillis
import app.bloodpressure.TimestampFormatter
import app.util.AgreementTextBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SleepChartSelectionListener2(private val fragment: SleepDimFragment, private val chart: BarChart) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null || h == null) {
            return
        }
        if (e is BarEntry) {
            // x is a 1-based position within the period (the day of the week or the day of the
            // month), so x - 1 is the number of days added to the period start below.
            val date = e.x.toInt()
            // Only the tapped stack segment counts, and its float value is truncated, so 90.9
            // becomes 90 minutes.
            val sleepMinuteCount = e.yVals[h.stackIndex].toInt()

            // Only "week" and "month" update the date label; for any other dateType the date text
            // keeps its previous value while the value label is still refreshed.
            if(fragment.dateType == "week"){
                // start of the selected day: period start, midnight, plus (x - 1) days
                val timeStamp = CalendarSetAddMillis.setFieldsAddAndGetMillis(CalendarFromDateFields.calendarWithFields(Date(fragment.timeRange.value!!.startTime * 1000),Calendar.HOUR_OF_DAY,
                    0,Calendar.MINUTE, 0),Calendar.SECOND,0,Calendar.DAY_OF_MONTH,date-1)

                val timestamp = TimestampFormatter.formatTimestamp(timeStamp, SimpleDateFormat("yyyy.MM.dd"), "SimpleDateFormat(pattern).format(Date(timeStamp))")

                // Positions 1 to 6 map to Monday through Saturday, and every other value falls
                // through to Sunday, so position 7 shows Sunday.
                val dayStr = when(date){
                    1 -> chart.resources.getString(R.string.monday_short)
                    2 -> chart.resources.getString(R.string.tuesday_short)
                    3 -> chart.resources.getString(R.string.wednesday_short)
                    4 -> chart.resources.getString(R.string.thursday_short)
                    5 -> chart.resources.getString(R.string.friday_short)
                    6 -> chart.resources.getString(R.string.saturday_short)
                    else -> chart.resources.getString(R.string.sunday_short)
                }
                fragment.binding.tvSelectedDate.text = "$timestamp $dayStr"
            }else if(fragment.dateType == "month"){
                // startTime is multiplied by 1000 because Date takes milliseconds; the offset
                // works as in the week branch, so for a period starting on the 1st, x = 15 gives
                // the 15th at 00:00.
                val timeStamp = CalendarSetAddMillis.setFieldsAddAndGetMillis(CalendarFromDateFields.calendarWithFields(Date(fragment.timeRange.value!!.startTime * 1000),Calendar.HOUR_OF_DAY,
                    0,Calendar.MINUTE, 0),Calendar.SECOND,0,Calendar.DAY_OF_MONTH,date-1)

                val timestamp = TimestampFormatter.formatTimestamp(timeStamp, SimpleDateFormat("yyyy.MM.dd"), "SimpleDateFormat(pattern).format(Date(timeStamp))")

                // The month view shows the date alone, with no weekday name.
                fragment.binding.tvSelectedDate.text = "$timestamp"
            }

            val yValue = e.yVals
            // When the first two stack values are both zero, the day shows "--" whatever segment
            // was tapped; entries therefore need at least two stack values.
            if( yValue[0]== 0.0f && yValue[1]== 0.0f){
                fragment.binding.tvSelectedValue.text = "--"
            }else {
                // Stack order is deep, light, REM, then awake; an index above 3 gives an empty
                // stage name.
                val sleepModeStr = when(h.stackIndex){
                    0 -> chart.resources.getString(R.string.deep_sleep)
                    1 -> chart.resources.getString(R.string.light_sleep)
                    2 -> chart.resources.getString(R.string.rapid_eye_movement_sleep)
                    3 -> chart.resources.getString(R.string.wakeup_sleep)
                    else -> ""
                }
                val string: AgreementTextBuilder = AgreementTextBuilder().apply {
                    // Minutes are split with integer division and remainder, so 135 minutes shows
                    // 2 before the hour unit and 15 before the minute unit; the numbers are set to
                    // size 1.1 and the unit words to 0.7, all in the same colour.
                    append("$sleepModeStr ${sleepMinuteCount / 60}").
                    setColor(chart.resources.getColor(R.color.color_303030)).
                    setSize(1.1f)
                    append(chart.resources.getString(R.string.hour)).
                    setColor(chart.resources.getColor(R.color.color_303030)).
                    setSize(0.7f)
                    append("${sleepMinuteCount % 60}").
                    setColor(chart.resources.getColor(R.color.color_303030)).
                    setSize(1.1f)
                    append(chart.resources.getString(R.string.minute)).
                    setColor(chart.resources.getColor(R.color.color_303030)).
                    setSize(0.7f)
                }
                fragment.binding.tvSelectedValue.text = string.build()
            }

        }
    }
    /**
     * The value label falls back to the same "--" placeholder used for an empty day.
     */
    override fun onNothingSelected() {
        fragment.binding.tvSelectedDate.text = ""
        fragment.binding.tvSelectedValue.text = "--"
    }
}
