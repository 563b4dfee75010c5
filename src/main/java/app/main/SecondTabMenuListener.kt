/*
 * Switches the view pager to page 2 without animation, checks the clicked item and returns true to
 * consume the click.
 */
package app.main

import android.view.MenuItem
import com.velraro.watch.ui.MainActivity

/**
 * 菜单列表点击监听
 */
class SecondTabMenuListener(@JvmField val activity: MainActivity) : MenuItem.OnMenuItemClickListener {
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.binding.viewPager.setCurrentItem(2, false)
        item.setChecked(true)
        return true
    }
}
