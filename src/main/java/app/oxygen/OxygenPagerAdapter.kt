/*
 * Serves the activity's fragments list by position, with the page count taken from its size, so
 * that list's order is the page order.
 */
package app.oxygen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.oxygen.OxygenActivity

class OxygenPagerAdapter(val activity: OxygenActivity): FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position]
    }

    override fun getItemCount(): Int {
        return activity.fragments.size
    }
}
