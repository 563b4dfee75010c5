/*
 * Shows only the integer part of a value, so 7.8 becomes "7" and -2.5 becomes "-2".
 */
package chart

import java.util.Locale
import com.github.mikephil.charting.formatter.ValueFormatter as c_2

class NumberLabelFormatter : c_2() {
    override fun b(value: Float): String {
        return String.format(Locale.ENGLISH,"%d", value.toInt())
    }
}
