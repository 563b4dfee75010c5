/*
 * Connects a download's status callbacks to the activity's progress dialog. The dialog is shown on
 * start, updated on progress and dismissed on disconnect, error, finish or connect. Only on
 * connect does it also open the file at filePath.
 */
package app.main

import android.app.ProgressDialog
import com.velraro.watch.ui.MainActivity
import java.io.File
import callback.StatusListener
import app.util.LogUtils
import utils.FileOpener

class DownloadProgressListener(@JvmField val activity: MainActivity, @JvmField val filePath: String) : StatusListener {
    override fun onStateChanged(progress: Int) {
        IntLogUtils.logWithInt("onProgress=", progress)
        // Reads mProgressDialog on every callback, so the activity must create the dialog before
        // any callback arrives.
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.setProgress(progress)
    }


    override fun onDisconnect() {
        LogUtils.log("onCanceled")
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.dismiss()
    }

    override fun onStart() {
        LogUtils.log("onStart")
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.show()
    }


    override fun onError() {
        LogUtils.log("onFailed")
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.dismiss()
    }


    override fun onConnect() {
        LogUtils.log("onSuccess")
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.dismiss()
        // Uses the path given at construction and opens the file with the activity as context.
        val file: File = File(filePath)
        FileOpener.open(activity, file)
    }

    override fun onFinish() {
        LogUtils.log("onPaused")
        val progressDialog: ProgressDialog = activity.mProgressDialog
        progressDialog.dismiss()
    }

}
