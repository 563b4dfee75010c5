/*
 * Tab listener whose selected, unselected and reselected callbacks all take no action.
 */
package app.sport

import com.google.android.material.tabs.TabLayout

class SportTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
