/*
 * Shows a centered prompt about a new app version. Confirming downloads the APK from the update
 * response's url into an ota folder under the app's external Downloads directory.
 * ApkDownloadCallback reports progress and installs the file. Cancelling does nothing.
 */
package setting

import android.os.Environment
import android.view.Gravity
import app.dialog.CommonDialog
import app.util.LogUtils
import callback.FileDownloadTask
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.VersionUpdateResp
import com.velraro.watch.ui.mine.setting.SettingActivity
import java.io.File

class NewVersionDialog(
    private val activity: SettingActivity,
    private val result: ApiResult<VersionUpdateResp>
) : CommonDialog(activity, 0) {

    override fun getTitleText(): String = activity.getString(R.string.find_new_version)

    override fun getMessageText(): String = activity.getString(R.string.find_new_version_content)

    override fun getCancelText(): String = activity.getString(R.string.cancel)

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onConfirm() {
        // With null response data no download starts.
        result.data?.apply {
            startDownloadNewVersion(this.url)
        }
    }

    override fun onCancel() {

    }

    /**
     * 开始下载APK最新版本，下载到文件夹： .../files/Download/ota
     * 下载后存在：.../files/Download/ota/最新apk名称
     */
    private fun startDownloadNewVersion(url: String) {
        LogUtils.log("startDownloadNewVersion url=$url")
        //xxx/xxx/ 最新apk名称
        val apkFileName = url.substring(url.lastIndexOf("/") + 1)
        //文件夹/路径
        var filePath = "${App.getAppContext()?.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )?.getAbsolutePath()}/ota/"
        val file = File(filePath)
        // The ota folder must exist before the download writes the file into it.
        if (!file.exists()) {
            file.mkdirs()
        }
        filePath = "$filePath$apkFileName"
        FileDownloadTask(filePath, ApkDownloadCallback(activity,filePath)).execute(url)
    }

}
