/*
 * Posts pressure data and a token as one JSON object and returns the service response as it is,
 * without unwrapping it.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun pressureDataUploadSuspend(token: String, data: String): Any? {
    var result: Any?
    val params = MapFactory.createMap<Any, Any>()
    params["token"] = token
    // Gson encodes the data as a JSON string value, escaped, not as nested JSON.
    params["data"] = data
    result = ApiClient.service.addPressureData(
        GSON.toJson(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
    )
    return result
}
