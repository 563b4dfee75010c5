/*
 * Keeps the blood pressure screen's radio group in step with the ViewPager2 page.
 */
package app.bloodpressure

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.bloodpressure.BloodPressureActivity
import databinding.ActivityBloodPressureBinding

class PageChangeListener(private val activity: BloodPressureActivity) : ViewPager2.OnPageChangeCallback() {

    /** Pages are day, week and month; the radio group follows the page shown. */
    override fun onPageSelected(position: Int) {
        val radioGroup = (activity.binding as ActivityBloodPressureBinding).radioGroup
        // Any position past 2 changes nothing, so the checked button stays as it was.
        when (position) {
            0 -> radioGroup.check(R.id.radioDay)
            1 -> radioGroup.check(R.id.radioWeek)
            2 -> radioGroup.check(R.id.radioMonth)
        }
    }
}
