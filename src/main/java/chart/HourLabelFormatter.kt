/*
 * Shows a value in minutes as whole hours, rounded down, so 150 becomes "2".
 */
package chart

import java.util.Locale
import com.github.mikephil.charting.formatter.ValueFormatter as c_2

class HourLabelFormatter : c_2() {

    override fun b(value: Float): String {
        return String.format(Locale.ENGLISH,"%d", value.toInt() / 60)
    }
}
