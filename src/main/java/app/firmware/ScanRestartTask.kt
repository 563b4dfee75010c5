/*
 * When run, it passes its activity to FirmwareUpdateActivity.startScanBoot; BootSwitchCallback
 * posts it five seconds after the watch accepts the boot switch.
 */
package app.firmware

import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class ScanRestartTask(activity: FirmwareUpdateActivity) : Runnable
{
  private val activity: FirmwareUpdateActivity

  init
  {
    this.activity = activity
  }

  // ================= Override Method ================

  override fun run()
  {
    FirmwareUpdateActivity.startScanBoot(activity)
  }
}
