/*
 * On click, shows page 1 of the activity's view pager without animation, checks the item and
 * consumes the click.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

class FirstTabMenuListener(@JvmField val activity: MainActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(1, false)
        item.setChecked(true)
        return true
    }
}
