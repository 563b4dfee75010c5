package util

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helper for the dialogs. */
object WindowHelper {
    /** Fills the window's background with one color; Color.TRANSPARENT lets the layout's own background show. */
    @JvmStatic
    fun applyColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
