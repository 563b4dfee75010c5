/*
 * Sends ILogger messages to Android Log at the same level, method for method like LogcatLogger.
 * Null messages are dropped in v, d, i, w and the two-argument e, but the three-argument e
 * forwards a null message with the throwable.
 */
package app.firmware

import android.util.Log
import com.ralmetro.ble.libcomx.ILogger

// 定义一个LogcatLoggerAlt类，实现ILogger接口
class LogcatLoggerAlt : ILogger
{

  // 重写ILogger接口中的v方法，实现日志输出
  // ================= Override Method ================

  override fun v(tag: String, value: String?)
  {
    value ?: return
    Log.v(tag, value)
  }

  override fun d(tag: String, value: String?)
  {
    value ?: return
    Log.d(tag, value)
  }

  override fun i(tag: String, value: String?)
  {
    value ?: return
    Log.i(tag, value)
  }

  override fun w(tag: String, value: String?)
  {
    value ?: return
    Log.w(tag, value)
  }

  override fun e(tag: String, value: String?)
  {
    value ?: return
    Log.e(tag, value)
  }

  override fun e(tag: String, value: String?, throwable: Throwable?)
  {
    Log.e(tag, value, throwable)
  }
}
