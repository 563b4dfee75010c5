/*
 * Supplies the main pager's pages straight from the activity's fragments list. Page i is
 * fragments[i], and the page count follows that list's size.
 */
package app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velraro.watch.ui.MainActivity

class MainPagerAdapter(private val activity: MainActivity, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {
        return activity.fragments[i]
    }

    override fun getCount(): Int = activity.fragments.size
}
