/*
 * Keeps the radio group in step with swiping by checking day, week or month for pages 0, 1 and 2;
 * other positions change nothing.
 */
package app.history

import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewPagerBinding
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.ecg.ecghistory.EcgHistoryActivity

class EcgHistoryPageChangeCallback(private val activity: EcgHistoryActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> (activity.binding as ViewPagerBinding).radioGroup.check(R.id.radioDay)
            1 -> (activity.binding as ViewPagerBinding).radioGroup.check(R.id.radioWeek)
            2 -> (activity.binding as ViewPagerBinding).radioGroup.check(R.id.radioMonth)
        }
    }
}
