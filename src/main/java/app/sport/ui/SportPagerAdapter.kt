package app.sport.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.sport.record.SportRecordActivity

class SportPagerAdapter(private val activity: SportRecordActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return activity.mFragments.size
    }

    /**
     * Returns the activity's existing fragment instances instead of new ones. The page count
     * follows activity.mFragments.size.
     */
    override fun createFragment(position: Int): Fragment {
        return activity.mFragments[position]
    }
}
