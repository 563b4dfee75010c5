/*
 * Posts the token and a data string as a JSON body to addSleepData and returns the raw service
 * result, without the apiData() step the sibling calls apply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun uploadSleepData(
    token: String,
    data: String
) = MapFactory.createMap<String, Any>().apply {
    put("token", token)
    put("data", data)
}.let {
    return@let ApiClient.service.addSleepData(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(it))
    )
}
