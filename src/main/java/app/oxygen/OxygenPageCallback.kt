/*
 * Keeps the day, week and month radio buttons in step with the pager. Positions 0, 1 and 2 check
 * them in that order, and any other position leaves the selection unchanged.
 */
package app.oxygen

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.oxygen.OxygenActivity

class OxygenPageCallback(val activity: OxygenActivity): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> OxygenActivity.bindingOf(activity).radioGroup.check(R.id.radioDay)
            1 -> OxygenActivity.bindingOf(activity).radioGroup.check(R.id.radioWeek)
            2 -> OxygenActivity.bindingOf(activity).radioGroup.check(R.id.radioMonth)
        }
    }
}
