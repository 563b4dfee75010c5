/*
 * Gives a ViewPager2 the activity's prebuilt fragments list: each position is a list index, and
 * the page count is the list size.
 */
package pressure

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.pressure.PressureActivity

class PressurePagerAdapter(private val activity: PressureActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position]
    }

    override fun getItemCount(): Int {
        return activity.fragments.size
    }
}
