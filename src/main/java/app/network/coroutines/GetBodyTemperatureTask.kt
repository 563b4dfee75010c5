/*
 * The token becomes a JSON body posted to getBodyTemperatureList, and apiData() unwraps the reply
 * before it is returned to the caller.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 获取体温数据
 **/
internal suspend fun getBodyTemperatureData(token: String) = hashMapOf<String, Any>().apply {
    // The map holds only non-null values, so every field reaches the body.
    this["token"] = token
}.let { map ->
    ApiClient.service.getBodyTemperatureList(
        RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonProvider.GSON.toJson(map)
        )
    ).apiData()
}
