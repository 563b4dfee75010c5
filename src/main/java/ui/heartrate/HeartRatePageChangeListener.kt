/*
 * Keeps the heart rate screen's radio group in step with the pager: pages 0, 1 and 2 check the
 * day, week and month buttons, and any other position changes nothing.
 */
package ui.heartrate

import androidx.viewpager2.widget.ViewPager2
import app.binding.HeartRateBinding

import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.heartrate.HeartRateActivity

class HeartRatePageChangeListener(private val activity: HeartRateActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> (activity.binding as HeartRateBinding).radioGroup.check(R.id.radioDay)
            1 -> (activity.binding as HeartRateBinding).radioGroup.check(R.id.radioWeek)
            2 -> (activity.binding as HeartRateBinding).radioGroup.check(R.id.radioMonth)
        }
    }
}
