/*
 * Any menu item using this listener moves the main pager to page index 4 without animation and
 * marks that item checked.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

class MenuSwitchListener(private val activity: MainActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(4, false)
        menuItem.isChecked = true
        // Returning true tells the menu the click is handled.
        return true
    }
}
