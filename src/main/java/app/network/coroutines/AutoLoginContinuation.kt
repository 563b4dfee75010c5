/*
 * Posts only the token as a JSON object to the auto-login endpoint and returns the service's reply
 * without inspecting it.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun autoLogin(token: String): Any? {
    val value: HashMap<String, String> = MapFactory.createMap(null)
    value.put("token", token)
    return ApiClient.watchApiService.autoLogin(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
