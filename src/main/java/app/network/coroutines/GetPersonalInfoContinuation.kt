/*
 * Wraps only the token in a map, serializes it with GSON into a JSON request body, sends it to
 * getUserInfo and returns the apiData() result.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun getPersonalInfoData(token: String) = MapFactory.createMap<String, Any>().apply {
    put("token", token)
}.let {
    return@let ApiClient.service.getUserInfo(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(it))
    ).apiData()
}
