/*
 * Feeds the activity's fragments list to a ViewPager2, so the number and order of pages follow
 * that list exactly.
 */
package app.temperature

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.temperature.TemperatureActivity

class TemperaturePagerAdapter(private val activity: TemperatureActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = activity.fragments.size

    /**
     * Returns the list's own instance for the position; the pager asks only for positions below
     * getItemCount.
     */
    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
