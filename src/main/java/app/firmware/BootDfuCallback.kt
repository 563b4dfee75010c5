/*
 * Mirrors the events of a DFU transfer run by BootFirmwareUpdateActivity onto that activity's
 * progress dialog. A start event shows the dialog at 0, and each progress event moves the bar and
 * sets the upgrading message. Completion clears isDfuUpdating, sets the boot-2 preference to
 * false, shows a toast and finishes the activity. An error clears the flag and, five seconds
 * later, runs BootUpgradeFailTask, which shows the failure text and calls startDfu on mDevice
 * again, so failed transfers keep retrying while the activity lives.
 */
package app.firmware

import android.widget.Toast
import app.main.IntLogUtils
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.firmwareupdate.BootFirmwareUpdateActivity

class BootDfuCallback(activity: BootFirmwareUpdateActivity) : DfuProgressCallback
{
  private val activity: BootFirmwareUpdateActivity

  init
  {
    this.activity = activity
  }

  // ================= Override Method ================

  override fun onDfuStart()
  {
    LogUtils.log("onDfuStart")
    val msg: String = activity.getString(R.string.start_upgrade)
    activity.mProgressDialog.setMessage(msg)
    activity.mProgressDialog.show()
    activity.mProgressDialog.setProgress(0)
  }

  override fun onDfuComplete()
  {
    LogUtils.log("onDfuComplete")
    activity.isDfuUpdating = false
    activity.mProgressDialog.dismiss()
    Settings2.setBoot2(false)
    Toast.makeText(activity, R.string.upgrade_complete, Toast.LENGTH_SHORT).show()
    activity.finish()
  }

  override fun onDfuError(msg: String?, code: Error?)
  {
    LogUtils.log("onDfuError msg=${msg},isDestroyed=${activity.isDestroyed}")
    activity.isDfuUpdating = false
    // Once the activity is destroyed, no retry is queued, so a closed screen never restarts the
    // transfer.
    if (!activity.isDestroyed)
    {
      // The view is only used as a handler for the delay; the 5 * 1000 ms wait must be converted
      // to Long for postDelayed.
      activity.binding.categoryTv.postDelayed(BootUpgradeFailTask(activity), (5 * 1000).toLong())
    }
  }

  override fun onDfuProgress(progress: Int)
  {
    IntLogUtils.logWithInt("onDfuProgress progress=", progress)
    activity.mProgressDialog.setProgress(progress)
    val msg: String = activity.getString(R.string.upgrading)
    activity.mProgressDialog.setMessage(msg)
  }

  // ================= Class ================

  class BootUpgradeFailTask(activity: BootFirmwareUpdateActivity) : Runnable
  {
    private val activity: BootFirmwareUpdateActivity

    init
    {
      this.activity = activity
    }

    override fun run()
    {
      val msg: String = activity.getString(R.string.upgrade_fail)
      activity.mProgressDialog.setMessage(msg)
      activity.startDfu(activity.mDevice)
    }
  }
}
