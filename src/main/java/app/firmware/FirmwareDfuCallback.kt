/*
 * Shows the progress of a DFU transfer run by FirmwareUpdateActivity in that activity's progress
 * dialog. A start event shows the dialog at 0, progress events update bar and message, and
 * completion clears isDfuUpdating, sets boot-2 to false, shows a toast and finishes the activity.
 * An error clears the flag and, if the activity still exists, runs FirmwareUpgradeFailTask five
 * seconds later. That task shows the failure text and calls the static startDfu with bootDevice,
 * so the transfer is retried against the boot-mode device rather than the normal one.
 */
package app.firmware

import android.widget.Toast
import app.main.IntLogUtils
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import com.ralmetro.ble.gr.toolbox.app.libfastdfu.DfuProgressCallback
import com.velraro.app.hwear.R
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity

class FirmwareDfuCallback(activity: FirmwareUpdateActivity) : DfuProgressCallback
{
  private val activity: FirmwareUpdateActivity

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
    // Checked so that no retry is queued for an activity that is already destroyed.
    if (!activity.isDestroyed)
    {
      activity.binding.btnFirmwareUpdate.postDelayed(FirmwareUpgradeFailTask(activity), (5 * 1000).toLong())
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

  class FirmwareUpgradeFailTask(activity: FirmwareUpdateActivity) : Runnable
  {
    private val activity: FirmwareUpdateActivity

    init
    {
      this.activity = activity
    }

    override fun run()
    {
      val msg: String = activity.getString(R.string.upgrade_fail)
      activity.mProgressDialog.setMessage(msg)
      FirmwareUpdateActivity.startDfu(activity, activity.bootDevice)
    }
  }
}
