/*
 * Uploads the file at the given path with a token as a multipart form and returns the service
 * response without unwrapping it.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun uploadPicSuspend(filePath: String, token: String): Any? {
    var result: Any?
    val multipartBody = MultipartBody.Builder()
    multipartBody.setType(MultipartBody.FORM)
    val file = File(filePath)
    // OkHttp reads the file only when the request body is written, so a missing file fails during
    // the call, not here.
    val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
    multipartBody.addFormDataPart("token", token)
    multipartBody.addFormDataPart("file", file.name, requestFile)
    result = ApiClient.service.uploadPic(multipartBody.build().parts)
    return result
}
