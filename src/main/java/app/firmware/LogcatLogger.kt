/*
 * Sends ILogger messages to Android Log at the matching level. Each single-message method drops a
 * null message without logging, while the throwable overload passes even a null message to Log.e.
 */
package app.firmware

import android.util.Log
import com.ralmetro.ble.libcomx.ILogger

class LogcatLogger : ILogger
{

  // ================= Override Method ================


  override fun v(tag: String, it: String?)
  {
    it ?: return
    Log.v(tag, it)
  }

  override fun d(tag: String, it: String?)
  {
    it ?: return
    Log.d(tag, it)
  }

  override fun i(tag: String, it: String?)
  {
    it ?: return
    Log.i(tag, it)
  }

  override fun w(tag: String, it: String?)
  {
    it ?: return
    Log.w(tag, it)
  }

  override fun e(tag: String, it: String?)
  {
    it ?: return
    Log.e(tag, it)
  }

  override fun e(tag: String, it: String?, throwable: Throwable?)
  {
    Log.e(tag, it, throwable)
  }
}
