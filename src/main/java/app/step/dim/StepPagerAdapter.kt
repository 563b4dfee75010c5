/*
 * Serves the activity's fragments list to ViewPager2, so the page count and order follow that list
 * exactly.
 */
package app.step.dim

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.step.StepActivity

class StepPagerAdapter(private val activity: StepActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = activity.fragments.size

    override fun createFragment(position: Int): Fragment = activity.fragments[position]
}
