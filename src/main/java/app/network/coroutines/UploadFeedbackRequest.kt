/*
 * Assembles a multipart form for a feedback upload: the text fields, then one image part per
 * picked item, then the crash log when asked for and present. Only the built parts are handed to
 * feedBack, and its reply is returned as is, without apiData().
 */
package app.network.coroutines

import com.velraro.watch.App
import com.velraro.watch.network.ApiClient
import app.util.LogUtils
import app.media.picker.PickedMedia
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

// 上传反馈接口请求
suspend fun uploadFeedbackRequest(
    token: String,
    categoryId: Int,
    contact: String,
    contents: String,
    systemType: Int,
    appVersion: String,
    firmwareVersion: String,
    files: List<PickedMedia>,
    includeCrashLog: Boolean
) = run {
    val builder = MultipartBody.Builder()
    builder.setType(MultipartBody.FORM)
    builder.addFormDataPart("token", token)
    builder.addFormDataPart("category_id", categoryId.toString())
    builder.addFormDataPart("contact", contact)
    builder.addFormDataPart("contents", contents)
    builder.addFormDataPart("system_type", systemType.toString())
    builder.addFormDataPart("app_version", appVersion)
    builder.addFormDataPart("firmware_version", firmwareVersion)
    for (item in files) {
        LogUtils.log("uploadFeedback-->item.name=" + item.name)
        // The picker's result: its name is the picture's file path.
        val file = File(item.name)
        val body = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // Every image shares the part name img_files[]; file.name sends only the last path
        // segment, e.g. photo.jpg.
        builder.addFormDataPart("img_files[]", file.name, body)
    }
    if (includeCrashLog) {
        // The !! throws if getExternalFilesDir returns null, as when external storage is
        // unavailable.
        val logDir = App.instance.getExternalFilesDir(null)!!.absoluteFile.toString() +
                File.separator + "log" + File.separator
        val file = File(logDir + "crash.log")
        // A missing log is skipped, and the upload still goes out.
        if (file.exists()) {
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            builder.addFormDataPart("log_file", file.name, body)
        }
    }
    val parts = builder.build().parts
    ApiClient.apiService.feedBack(parts)
}
