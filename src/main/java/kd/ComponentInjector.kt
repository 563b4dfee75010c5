package kd

import android.app.Activity

/**
 * Hands a screen the parts it declares for injection. Its one caller, GuideActivity, declares
 * none, so there is nothing to set.
 */
object ComponentInjector {
    @JvmStatic
    fun injectBy(activity: Activity) {
    }
}
