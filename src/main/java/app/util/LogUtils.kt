/*
 * Writes messages to the Android log under tag "gg": log at info level, d at debug level.
 */
package app.util

import android.util.Log

object LogUtils {

    @JvmStatic
    fun log(msg: String) {
        Log.i("gg", msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d("gg", msg)
    }

}
