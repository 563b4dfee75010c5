/*
 * Fills the fragment's time and value text views from the chart point the user taps. The point's x
 * is read according to the fragment's dateType: minutes since midnight for "day", and a 1-based
 * day offset from the range start for "week" and "month". A y of zero shows "--", the same text
 * shown when the selection is cleared. The week and month cases read fragment.timeRange, so it
 * must hold a value before those points can be picked.
 */
package pressure

import app.util.LogUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ChartValueListener(val fragment: PressureDimFragment,val chart: LineChart) :OnChartValueSelectedListener{
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        LogUtils.log("onValueSelected")
        entry?.run {
            // Both coordinates are truncated to Int; for "day", x = 605 becomes "10:05".
            val xIndex = x.toInt()
            val yValue = y.toInt()
            when (fragment.dateType) {
                "day" -> {
                    fragment.binding.tvTime.text =
                        String.format(
                            Locale.ENGLISH,
                            "%02d:%02d",
                            xIndex / 60,
                            xIndex % 60
                        )
                }
                "week" -> {
                    // startTime is in epoch seconds, and Date needs milliseconds.
                    val timeStamp = fragment.timeRange.value!!.startTime * 1000
                    val calendar =
                        Calendar.getInstance().apply {
                            time = Date(timeStamp)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            // x = 1 stays on the start date and x = 3 moves forward two days, so x
                            // counts days from 1.
                            add(Calendar.DATE, xIndex - 1)
                        }

                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    var selectTimeText = sdf.format(Date(calendar.timeInMillis))
                    val day = xIndex
                    // The label depends only on x: 1 through 6 give Monday through Saturday, and 7
                    // or any other value gives Sunday.
                    val dayStr = when (day) {
                        1 -> chart.resources.getString(R.string.monday_short)
                        2 -> chart.resources.getString(R.string.tuesday_short)
                        3 -> chart.resources.getString(R.string.wednesday_short)
                        4 -> chart.resources.getString(R.string.thursday_short)
                        5 -> chart.resources.getString(R.string.friday_short)
                        6 -> chart.resources.getString(R.string.saturday_short)
                        else -> chart.resources.getString(R.string.sunday_short)
                    }
                    fragment.binding.tvTime.text= "$selectTimeText $dayStr"
                }
                "month" -> {
                    val timeStamp = fragment.timeRange.value!!.startTime * 1000
                    val calendar =
                        Calendar.getInstance().apply {
                            time = Date(timeStamp)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            add(Calendar.DATE, xIndex - 1)
                        }
                    val sdf = SimpleDateFormat("yyyy.MM.dd")
                    var selectTimeText = sdf.format(Date(calendar.timeInMillis))
                    fragment.binding.tvTime.text=selectTimeText
                }
            }

            // Since y was truncated, values such as 0.6 also become 0 and show "--".
            if (yValue == 0) {
                fragment.binding.tvValue.text = "--"
            } else  {
                fragment.binding.tvValue.text = "$yValue"
            }
        }

    }

    /**
     * Only the value is cleared; tvTime keeps the last selected time.
     */
    override fun onNothingSelected() {
        LogUtils.log("onNothingSelected")
        fragment.binding.tvValue.text="--"
    }

}
