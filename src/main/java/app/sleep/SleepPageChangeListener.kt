/*
 * Keeps SleepActivity's radio group in step with its ViewPager2. Pages 0, 1 and 2 check the day,
 * week and month buttons. Any other position leaves the current check unchanged.
 */
package app.sleep

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.sleep.SleepActivity

class SleepPageChangeListener(private val activity: SleepActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                SleepActivity.getBinding(activity).radioGroup.check(R.id.radioDay)
            }

            1 -> {
                SleepActivity.getBinding(activity).radioGroup.check(R.id.radioWeek)
            }

            2 -> {
                SleepActivity.getBinding(activity).radioGroup.check(R.id.radioMonth)
            }

        }
    }
}
