/*
 * Serves a SportFragment's pages to its ViewPager, reading each position and the count straight
 * from that fragment's fragments list.
 */
package app.sport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as g0_2

class SportPagerAdapter(val fragment: SportFragment, fm: FragmentManager) :
    g0_2(fm) {

    override fun getItem(position: Int): Fragment {
        return fragment.fragments[position]
    }

    override fun getCount(): Int {
        return fragment.fragments.size
    }
}
