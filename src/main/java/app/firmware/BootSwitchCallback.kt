/*
 * Handles the Boolean reply to the request that switches the watch into boot mode. On true it
 * stores the boot-2 flag and both MAC addresses in preferences, then runs ScanRestartTask five
 * seconds later; a false reply is only logged.
 */
package app.firmware

import callback.ResultCallback
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class BootSwitchCallback(activity: FirmwareUpdateActivity) : ResultCallback<Any?>
{
  private val activity: FirmwareUpdateActivity

  init
  {
    this.activity = activity
  }

  // ================= Override Method ================

  override fun result(any: Any?)
  {
    val result = any as Boolean
    LogUtils.log(StringBuilder().append("切换Boot result=").append(result).toString())
    if (result)
    {
      Settings2.setBoot2(true)
      Settings2.bootMacAddress = activity.mBootMacAddress
      Settings2.bootMacAddressNormal = activity.mMacAddress
      activity.binding.btnFirmwareUpdate.postDelayed(ScanRestartTask(activity), (5 * 1000).toLong())
    }
  }
}
