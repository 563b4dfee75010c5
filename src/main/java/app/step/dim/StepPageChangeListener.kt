/*
 * Keeps the activity's day, week and month radio buttons in line with the selected page; positions
 * outside 0 to 2 change nothing.
 */
package app.step.dim

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.step.StepActivity

class StepPageChangeListener(private val activity: StepActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> activity.binding.radioGroup.check(R.id.radioDay)
            1 -> activity.binding.radioGroup.check(R.id.radioWeek)
            2 -> activity.binding.radioGroup.check(R.id.radioMonth)
        }
    }
}
