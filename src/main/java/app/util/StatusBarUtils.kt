/*
 * Adjusts the activity window's status bar. One call paints it in a colour with icons to match;
 * the other makes it transparent and lets content draw beneath it. Both change the window flags
 * and the decor view's systemUiVisibility in place.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {

    /**
     * Paints the status bar in [color]; on a light colour the icons turn dark so they stay readable.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // The translucent flag is cleared and bar-background drawing enabled; otherwise
        // statusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        // A fully transparent colour counts as light. For example, white has luminance 1 > 0.5, so
        // the icons go dark; black has 0, so the flag is cleared.
        val light = Color.alpha(color) == 0 || Color.luminance(color) > 0.5f
        val decor = window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Only the light-icon bit is cleared; the other visibility flags are kept.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    /**
     * Lets the content draw under a transparent status bar.
     */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The layout flags are or-ed onto the existing ones, so earlier flags stay set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
