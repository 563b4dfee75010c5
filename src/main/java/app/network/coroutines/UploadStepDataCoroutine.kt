/*
 * Uploads step data on the IO dispatcher by posting a JSON body holding the token and the data
 * string, and returns the server's BaseResp.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.BaseResp
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadStepData(
    token: String,
    data: String
): BaseResp = withContext(Dispatchers.IO) {
    var bodyMap = MapFactory.createMap<String, Any>()
    bodyMap["token"] = token
    // Because data is a String, Gson writes it as a quoted JSON string, so a JSON array passed in
    // arrives as escaped text, not as a nested array.
    bodyMap["data"] = data
    val body = GsonProvider.GSON.toJson(bodyMap)
        .toRequestBody("application/json;charset=UTF-8".toMediaType())
    ApiClient.apiService.addStepData(body)
}
