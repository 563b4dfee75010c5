/*
 * Keeps the record screen's radio group in step with the pager. Selecting page 0, 1, 2 or 3 checks
 * the day, week, month or all button, and any other position leaves the current check unchanged.
 */
package app.sport.ui

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.sport.record.SportRecordActivity

 class SportPageChangeCallback( private val activity: SportRecordActivity  ): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                // The binding is fetched again through getBinding on every page change.
                SportRecordActivity.getBinding(activity).radioGroup.check(R.id.radioDay)
            }

            1 -> {
                SportRecordActivity.getBinding(activity).radioGroup.check(R.id.radioWeek)
            }

            2 -> {
                SportRecordActivity.getBinding(activity).radioGroup.check(R.id.radioMonth)
            }

            3 -> {
                SportRecordActivity.getBinding(activity).radioGroup.check(R.id.radioAll)
            }
        }
    }
}
