/*
 * Serves DialActivity's fragments list as pager pages: the count is its size, and position n
 * returns the fragment stored at n.
 */
package dial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.device.dial.DialActivity

class DialPagerAdapter(val activity:DialActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return activity.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return activity.fragments[position]
    }
}
