/*
 * Serves SleepActivity's fragments list to a ViewPager2. The list's size is the page count and
 * each position indexes it directly, so list order is page order.
 */
package app.sleep

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.sleep.SleepActivity

class SleepPagerAdapter(private val activity: SleepActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position]
    }

    override fun getItemCount(): Int {
        return activity.fragments.size
    }

}
