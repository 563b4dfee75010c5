/*
 * Gives ViewPager2 one page per entry of the activity's fragments list and returns the stored
 * fragment for each position.
 */
package app.bloodpressure

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.bloodpressure.BloodPressureActivity

class BloodPressurePagerAdapter(private val activity: BloodPressureActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = activity.fragments.size

    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
