/*
 * Offers the user a new app version from an update API result. Confirming downloads the file at
 * the result's URL into an ota folder under the app's external downloads directory, passing a
 * DownloadProgressListener for the activity and target path. When the update's purpose is 1, the
 * cancel button reads exit and pressing it finishes every activity.
 */
package app.main

import android.os.Environment
import android.view.Gravity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.VersionUpdateResp
import com.velraro.watch.ui.MainActivity
import app.dialog.CommonDialog
import app.util.ActivityFinisher
import app.util.LogUtils.log as logi
import callback.FileDownloadTask
import java.io.File

class VersionUpdateDialog(
    private val activity: MainActivity,
    private val result: ApiResult<VersionUpdateResp>
) : CommonDialog(activity, 0) {

    override fun getTitleText(): String {
        return activity.getString(R.string.find_new_version)
    }

    override fun getMessageText(): String {
        return activity.getString(R.string.find_new_version_content)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getCancelText(): String {
        val data = result.data
        // Null data falls back to the ordinary cancel label.
        return if (data == null || data.purpose != 1) {
            activity.getString(R.string.cancel)
        } else
            activity.getString(R.string.exit)
    }

    override fun onConfirm() {
        val data = result.data
        data?.let {
            val url = data.url
            logi("startDownloadNewVersion url=$url")
            // Keeps the text after the last slash, so a/b/new.apk gives new.apk, and a URL with no
            // slash keeps the whole string.
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            val downloadPath = "${App.appContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}/ota/"
            // The folder is created before the download starts so the task has a place to write.
            File(downloadPath).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            val filePath = "$downloadPath$fileName"
            FileDownloadTask(
                filePath,
                DownloadProgressListener(activity, filePath)
            ).execute(url)
        }
    }

    override fun onCancel() {
        val data = result.data
        if (data != null && data.purpose == 1) {
            ActivityFinisher.finishAll()
        }
    }
}
