/*
 * Switches MainActivity's pager to index 0 without smooth scrolling, checks the clicked item and
 * consumes the click.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

class FirstTabMenuListener2(private val activity: MainActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(0, false)
        item?.isChecked = true
        return true
    }
}
