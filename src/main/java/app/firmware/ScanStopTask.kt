/*
 * Ends a boot scan when run. If the activity is still scanning, it stops the scanner with the
 * activity's scanCallback, clears isScanning and starts a new scan round at once; otherwise it
 * only logs.
 */
package app.firmware

import app.util.LogUtils
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class ScanStopTask(activity: FirmwareUpdateActivity) : Runnable
{
  private val activity: FirmwareUpdateActivity

  init
  {
    this.activity = activity
  }

  // ================= Override Method ================

  override fun run()
  {
    LogUtils.log(StringBuilder().append("scan boot finish isScanning=").append(activity.isScanning).toString())
    if (!activity.isScanning)
    {
      return
    }
    else
    {
      activity.bluetoothLeScanner?.stopScan(activity.scanCallback)
      activity.isScanning = false
      FirmwareUpdateActivity.startScanBoot(activity)
    }
  }
}
