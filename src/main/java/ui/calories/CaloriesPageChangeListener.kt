package ui.calories

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.calories.CaloriesActivity

class CaloriesPageChangeListener(private val activity: CaloriesActivity) : ViewPager2.OnPageChangeCallback() {

    /** Pages are day, week and month; the radio group follows the page shown. */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> activity.binding.radioGroup.check(R.id.radioDay)
            1 -> activity.binding.radioGroup.check(R.id.radioWeek)
            2 -> activity.binding.radioGroup.check(R.id.radioMonth)
        }
    }
}
