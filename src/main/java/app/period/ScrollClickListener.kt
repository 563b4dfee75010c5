package app.period

import android.view.View
import app.binding.PeriodBinding

/** Moves the calendar one month back (direction 0) or forward (direction 1). */
class ScrollClickListener(private val binding: PeriodBinding, private val direction: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (direction == 0) {
            binding.calendar.scrollToPre()
        } else {
            binding.calendar.scrollToNext()
        }
    }
}
