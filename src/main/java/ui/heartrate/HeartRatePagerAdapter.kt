/*
 * Backs the pager with the activity's fragments list: the page count is the list's size, and each
 * page returns the instance stored at that position.
 */
package ui.heartrate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velraro.watch.ui.home.heartrate.HeartRateActivity

class HeartRatePagerAdapter(private val activity: HeartRateActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.fragments.size

    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
