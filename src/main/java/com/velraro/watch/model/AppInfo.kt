package com.velraro.watch.model

import android.graphics.drawable.Drawable

/** One row of the app notification list: an app and whether its messages go to the watch. */
class AppInfo {
    var appName: String? = null
    var packageName: String? = null
    var drawable: Drawable? = null
    var isChecked = false
}
