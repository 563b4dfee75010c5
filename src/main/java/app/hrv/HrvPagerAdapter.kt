/*
 * Serves the activity's fragments list to a ViewPager2: the page count is the list size, and each
 * position returns the fragment stored there.
 */
package app.hrv

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.hrv.HRVActivity

class HrvPagerAdapter (val activity: HRVActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.fragments.size
    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
