/*
 * Feeds ViewPager2 the activity's fragments list: the page count is its size and each position
 * indexes it directly.
 */
package ui.calories

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.calories.CaloriesActivity

class CaloriesPagerAdapter(private val activity: CaloriesActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = activity.fragments.size

    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
