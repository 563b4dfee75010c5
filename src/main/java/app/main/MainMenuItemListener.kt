/*
 * Menu click handler that jumps the main pager to its first page with no animation, then checks
 * the tapped item and consumes the click.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

class MainMenuItemListener(private val activity: MainActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(0,false)
        item.isChecked = true
        return true
    }
}
