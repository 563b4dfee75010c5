/*
 * Reads the user's pressure records on the IO dispatcher. It posts the token as a JSON body and
 * returns the result of calling apiData() on the HRV-pressure call's reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getPressureData(
    token: String
) = withContext(Dispatchers.IO) {
    var bodyMap = MapFactory.createMap<String, Any>()
    bodyMap["token"] = token
    // Gson turns the one-entry map into a body such as {"token":"..."}, sent with a UTF-8 JSON
    // media type.
    val body = GsonProvider.GSON.toJson(bodyMap)
        .toRequestBody("application/json;charset=UTF-8".toMediaType())
    // Pressure data is read through the HRV list endpoint.
    ApiClient.apiService.getHrvPressureList(body).apiData()
}
