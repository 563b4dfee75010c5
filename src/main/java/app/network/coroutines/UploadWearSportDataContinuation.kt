/*
 * Posts the token and the data string as two JSON fields; GSON escapes data as a string value, so
 * any JSON inside it is not nested.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun uploadWearSportData(token: String, data: String): Any? {
    val value: HashMap<String, String> = MapFactory.createMap(null)
    value.put("token", token)
    value.put("data", data)
    return ApiClient.watchApiService.addWearSportData(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
