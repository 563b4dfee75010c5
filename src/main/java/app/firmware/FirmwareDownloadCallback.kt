/*
 * Receives the watch battery level, given as any Number, and starts the firmware download only
 * when it is 50 or more; below that a low-battery toast is shown and nothing is fetched. The file
 * is saved under an ota folder in the app's external Downloads directory, using the name after the
 * last slash of activity.url. A FileDownloadTask performs the transfer and reports to a
 * FirmwareDownloadListener bound to the same path.
 */
package app.firmware

import android.os.Environment
import android.widget.Toast
import app.main.IntLogUtils
import app.path.PathUtils
import callback.ResultCallback
import app.util.LogUtils
import callback.FileDownloadTask
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.ui.device.firmwareupdate.FirmwareUpdateActivity
import java.io.File

class FirmwareDownloadCallback(activity: FirmwareUpdateActivity) : ResultCallback<Any?>
{
  private val activity: FirmwareUpdateActivity

  init
  {
    this.activity = activity
  }

  // ================= Override Method ================

  override fun result(`object`: Any?)
  {
    val level = (`object` as Number).toInt()
    IntLogUtils.logWithInt("getBatteryLevel level=", level)
    if (level < 50)
    {
      Toast.makeText(activity, R.string.dfu_error_low_battery, Toast.LENGTH_SHORT).show()
    }
    else
    {
      // url must be set here, or this throws.
      val downloadUrl: String = activity.url!!
      // For a URL ending in /fw/app.bin this gives app.bin; with no slash, lastIndexOf returns -1
      // and the whole URL is used.
      val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
      val downloadDir = PathUtils.join(StringBuilder(), App.appContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath, "/ota/")
      val file = File(downloadDir)
      // mkdirs also creates any missing parent folders, so the target path's directory exists
      // before the download writes to it.
      if (!file.exists())
      {
        file.mkdirs()
      }
      val path = PathUtils.join(StringBuilder(), downloadDir, fileName)
      LogUtils.log("startDownloadNewVersion path=$path")
      val task = FileDownloadTask(path, FirmwareDownloadListener(activity, path))
      task.execute(downloadUrl)
    }
  }
}
