/*
 * Adds a suppressed exception with Throwable.addSuppressed when the SDK level is KITKAT or higher
 * or unknown, and otherwise defers to the base strategy.
 */
package compat

import android.os.Build
import platform.ThrowableStrategy

open class SuppressingThrowableStrategy : ThrowableStrategy() {

  object BuildVersion {
    /**
     * Read by reflection, so a missing class or field, or a non-positive value, gives null instead
     * of throwing.
     */
    val SDK_INT: Int? = try {
      (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as Int).takeIf {
        it > 0
      }
    } catch (t: Throwable) {
      null
    }
  }

  override fun addSuppressed(throwable: Throwable, suppressor: Throwable) {
    // An unknown SDK version is treated as one that supports suppressed exceptions
    val sdkInt = BuildVersion.SDK_INT
    if (sdkInt == null || sdkInt >= Build.VERSION_CODES.KITKAT) {
      throwable.addSuppressed(suppressor)
    } else {
      super.addSuppressed(throwable, suppressor)
    }
  }
}
