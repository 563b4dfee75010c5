/*
 * Turns a tapped point on the sleep line chart into text on the owning SleepDimFragment's binding.
 * The x value becomes a clock time, but only when the fragment shows a single day. The y value
 * becomes the name of the sleep stage it matches. Clearing the selection resets both views.
 */
package app.sleep

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.velraro.app.hwear.R

import java.util.Locale

class SleepChartSelectionListener(val fragment: SleepDimFragment, val chart: LineChart) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {

        if (e != null) {
            val value: Float = e.x
            var intValue = value.toInt()
            val levels: Float = e.y

            // Only the day view writes a time, so for week or month the time text keeps what it
            // held before.
            if (fragment.dateType == "day") {
                // 横轴以分钟计，0 对应 20:00
                val text = if (intValue <= 240) {
                    // Offsets up to 240 minutes cover 20:00 to midnight. For example, x=90 gives
                    // 1290 minutes, printed 21:30.
                    intValue += 20 * 60
                    val hours = intValue / 60
                    val minutes = intValue % 60
                    String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
                } else {
                    // Past 240, the remainder counts minutes after midnight. For example, x=300
                    // gives 60, printed 01:00.
                    intValue -= 240
                    val hours = intValue / 60
                    val minutes = intValue % 60
                    String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
                }

                fragment.binding.tvTime.text = text
            }

            // 根据睡眠阶段显示不同的文本
            if (levels.toInt() == 0) {
                // A y that truncates to 0 shows the placeholder. Any other y must equal a stage
                // level exactly, and a y matching none leaves the previous text.
                fragment.binding.tvValue.text = "--"
            } else if (levels == fragment.deepSleepLevel) {
                fragment.binding.tvValue.text = chart.resources.getString(R.string.deep_sleep)
            } else if (levels == fragment.lightSleepLevel) {
                fragment.binding.tvValue.text = chart.resources.getString(R.string.light_sleep)
            } else if (levels == fragment.remSleepLevel) {
                fragment.binding.tvValue.text = chart.resources.getString(R.string.rapid_eye_movement_sleep)
            } else if (levels == fragment.awakeSleepLevel) {
                fragment.binding.tvValue.text = chart.resources.getString(R.string.wakeup_sleep)
            }
        }
    }

    override fun onNothingSelected() {
        fragment.binding.tvTime.text = ""
        fragment.binding.tvValue.text = "--"
    }
}
