/*
 * Follows one firmware download for FirmwareUpdateActivity. Start shows the progress dialog,
 * progress events move its bar, and finish, disconnect or error dismiss it. onConnect is the
 * success path: it stores the file path on the activity and in preferences, reads the saved user
 * JSON for the watch MAC, and derives the boot-mode MAC from it. If the BLE link is connected and
 * UpdateFlags.flagOne is set, it posts a request whose reply goes to BootSwitchCallback. Missing
 * or empty user info, a failed parse, a lost link or an unset flag each stop the flow after the
 * path is saved.
 */
package app.firmware

import app.ble.BleCallbackPoster
import app.main.BuilderLogUtils
import app.main.IntLogUtils
import app.main.UpdateFlags
import app.observe.JsonUtils
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import callback.StatusListener
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.User
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity
import java.util.Locale

class FirmwareDownloadListener(activity: FirmwareUpdateActivity, path: String) : StatusListener
{
  private val path: String
  private val activity: FirmwareUpdateActivity

  init
  {
    this.path = path
    this.activity = activity
  }

  // ================= Override Method ================

  override fun onStart()
  {
    LogUtils.log("onStart")
    activity.mProgressDialog.show()
  }

  override fun onFinish()
  {
    LogUtils.log("onPaused")
    activity.mProgressDialog.dismiss()
  }

  override fun onDisconnect()
  {
    LogUtils.log("onCanceled")
    activity.mProgressDialog.dismiss()
  }

  override fun onError()
  {
    LogUtils.log("onFailed")
    activity.mProgressDialog.dismiss()
  }

  override fun onStateChanged(progress: Int)
  {
    IntLogUtils.logWithInt("onProgress=", progress)
    activity.mProgressDialog.setProgress(progress)
  }

  override fun onConnect()
  {
    LogUtils.log("onSuccess")
    LogUtils.log("dfuUpdate path=$path")
    activity.binPath = path
    // Saved before any check below, so the path is kept even when the boot switch is not started.
    Settings2.bootBinPath = path
    val userStr = Settings2.userInfo
    if (userStr != null && userStr.length != 0)
    {
      val user: User? = JsonUtils.fromJson(userStr, User::class.java)
      if (user == null)
      {
        return
      }
      else
      {
        activity.mMacAddress = user.mac_address
        // The boot-mode MAC is the normal MAC with its last byte incremented (wrapping at 0xFF)
        var mac = activity.mMacAddress.substring(activity.mMacAddress.lastIndexOf(":") + 1)
        // For AA:BB:CC:DD:EE:0F, 0x0F + 1 = 0x10, so the boot address ends in :10; for :FF the sum
        // 0x100 wraps to 0x00.
        var next = mac.toInt(16) + 1
        if (next == 0x100)
        {
          next = 0x0
        }
        // %02x keeps a leading zero, so 0x0 becomes "00" instead of "0".
        mac = String.format(Locale.ENGLISH, "%02x", next).uppercase()
        activity.mBootMacAddress = StringBuilder().append(activity.mMacAddress.substring(0, activity.mMacAddress.lastIndexOf(":") + 1)).append(mac).toString()
        BuilderLogUtils.appendLog(StringBuilder().append("mMacAddress:").append(activity.mMacAddress).append(",mBootMacAddress="), activity.mBootMacAddress)
      }
      if (activity.bleConnection.isConnected)
      {
        if (!UpdateFlags.flagOne)
        {
          return
        }
        else
        {
          activity.mProgressDialog.setMessage(activity.getString(R.string.switch_booting))
          // The switch message is set first, so the dialog shows it while the request is pending.
          BleCallbackPoster.postCallbackTask(activity.bleConnection, BootSwitchCallback(activity), 20, activity.bleConnection.pushHandler)
        }
      }
      else
      {
        return
      }
    }
  }
}
