/*
 * Reads the user's sleep records on the IO dispatcher. It posts the token as a JSON body to
 * getSleepList and returns the result of apiData() on that reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getSleepData(
    token: String
) = withContext(Dispatchers.IO) {
    var bodyMap = MapFactory.createMap<String, Any>()
    bodyMap["token"] = token
    // The map is serialized to JSON and sent as the raw body; getSleepList applies no further
    // encoding.
    val body = GsonProvider.GSON.toJson(bodyMap)
        .toRequestBody("application/json;charset=UTF-8".toMediaType())
    ApiClient.apiService.getSleepList(body).apiData()
}
