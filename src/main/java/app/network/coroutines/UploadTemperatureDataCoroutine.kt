/*
 * Uploads body temperature data on the IO dispatcher. The token and data string go into one JSON
 * body for addBodyTemperatureData.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.BaseResp
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadTemperatureData(
    token: String,
    data: String
): BaseResp = withContext(Dispatchers.IO) {
    var bodyMap = MapFactory.createMap<String, Any>()
    bodyMap["token"] = token
    // Gson serializes this String value as a JSON string, so already-formatted JSON is nested as
    // escaped text.
    bodyMap["data"] = data
    val body = GsonProvider.GSON.toJson(bodyMap)
        .toRequestBody("application/json;charset=UTF-8".toMediaType())
    // The declared BaseResp is returned as is, with no apiData() unwrapping, so callers read the
    // status fields themselves.
    ApiClient.apiService.addBodyTemperatureData(body)
}
