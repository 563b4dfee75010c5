/*
 * Switches MainActivity's pager to page 3 without animation, checks the clicked item and returns
 * true to consume the click.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

class OnMenuTabClickListener(
    val activity: MainActivity
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(3, false)
        item.isChecked = true
        return true
    }
}
