/*
 * Records a dial download by posting the token, macAddress, dial id, source and proModel to
 * userDownloadDial, then returns the result without apiData().
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 上传表盘下载记录
 **/
internal suspend fun uploadDownloadDial(
    token: String,
    macAddress: String,
    dialId: Int,
    source: Int,
    proModel: String
) = hashMapOf<String, Any>().apply {
    this["token"] = token
    this["mac_address"] = macAddress
    // dialId and source are written as JSON numbers, while the other three fields are written as
    // strings.
    this["dial_id"] = dialId
    this["source"] = source
    this["pro_model"] = proModel
}.let { map ->
    ApiClient.service.userDownloadDial(
        RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonProvider.GSON.toJson(map)
        )
    )
}
