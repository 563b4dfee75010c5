/*
 * Keeps the activity's radio group in step with the pager: page 0, 1 or 2 checks the day, week or
 * month button, and any other position leaves the group as it is.
 */
package pressure

import androidx.viewpager2.widget.ViewPager2
import com.velraro.app.hwear.R
import com.velraro.watch.ui.home.pressure.PressureActivity

class PressurePageChangeListener(private val activity: PressureActivity) :ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        run {
            when(position){
                0 -> PressureActivity.getBinding(activity).radioGroup.check(R.id.radioDay)
                1-> PressureActivity.getBinding(activity).radioGroup.check(R.id.radioWeek)
                2-> PressureActivity.getBinding(activity).radioGroup.check(R.id.radioMonth)
            }
        }
    }
}
