/*
 * Serves ViewPager2 pages directly from the activity's fragments list, so page count and order
 * follow that list.
 */
package sportrecord

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velraro.watch.ui.home.sportrecord.DeviceSportRecordActivity

/**
 * adapter：用于构造ViewPage2中的页面内容对象；
 */
class SportPagerAdapter(private val recordActivity: DeviceSportRecordActivity) : FragmentStateAdapter(recordActivity) {
    override fun getItemCount(): Int {
        return recordActivity.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored fragment at that index rather than building a new one.
        return recordActivity.fragments[position]
    }
}
