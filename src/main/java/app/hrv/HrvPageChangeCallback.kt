/*
 * Keeps the activity's radio group in step with the pager: page 0 checks the day button, 1 the
 * week button and 2 the month button, and any other position changes nothing.
 */
package app.hrv

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.hrv.HRVActivity

class HrvPageChangeCallback (val activity: HRVActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (position) {
            0 ->
                HRVActivity.getBinding(activity).radioGroup.check(R.id.radioDay)
            1 ->
                HRVActivity.getBinding(activity).radioGroup.check(R.id.radioWeek)
            2 ->
                HRVActivity.getBinding(activity).radioGroup.check(R.id.radioMonth)
        }
    }
}
