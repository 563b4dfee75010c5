/*
 * Drives the settings screen's progress dialog from a file download's status events. onStart shows
 * the dialog, and onStateChanged sets its progress. onFinish, onDisconnect and onError dismiss it.
 * onConnect dismisses it and opens the file at filePath to install it.
 */
package setting

import utils.FileOpener
import app.util.LogUtils
import app.main.IntLogUtils
import callback.StatusListener
import com.velraro.watch.ui.mine.setting.SettingActivity
import java.io.File

class ApkDownloadCallback(
    private val activity: SettingActivity,
    private val filePath: String
) : StatusListener {

    override fun onStart() {
        LogUtils.log("onStart")
        activity.mProgressDialog.show()
    }

    override fun onFinish() {
        LogUtils.log("onPaused")
        activity.mProgressDialog.dismiss()
    }

    override fun onStateChanged(state: Int) {
        IntLogUtils.logWithInt("onProgress=", state)
        // The state number is used directly as the dialog's progress value.
        activity.mProgressDialog.progress = state
    }

    override fun onDisconnect() {
        LogUtils.log("onCanceled")
        activity.mProgressDialog.dismiss()
    }

    override fun onConnect() {
        LogUtils.log("onSuccess")
        activity.mProgressDialog.dismiss()
        val apkFile = File(filePath)
        //下载完成后安装APk
        FileOpener.open(activity, apkFile)
    }

    override fun onError() {
        LogUtils.log("onFailed")
        activity.mProgressDialog.dismiss()
    }

}
