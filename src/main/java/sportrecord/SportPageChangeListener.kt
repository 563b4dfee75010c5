/*
 * Keeps the RadioGroup in step with ViewPager2 swipes: pages 0, 1, 2 and 3 check the day, week,
 * month and all buttons.
 */
package sportrecord

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity

/**
 * listener：结合RadioGroup，使ViewPage2滑动的时候，日周月状态切换；
 */
class SportPageChangeListener(private val recordActivity: DeviceSportRecordActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // A position outside 0 to 3 matches no branch and leaves the current check unchanged.
        when (position) {
            0 -> {
                recordActivity.binding.radioGroup.check(R.id.radioDay)
            }
            1 -> {
                recordActivity.binding.radioGroup.check(R.id.radioWeek)
            }
            2 -> {
                recordActivity.binding.radioGroup.check(R.id.radioMonth)
            }
            3 -> {
                recordActivity.binding.radioGroup.check(R.id.radioAll)
            }
        }
    }
}
