/*
 * Wraps the token in a JSON object, posts it as a UTF-8 JSON request body to getBloodOxygenList,
 * and returns the reply after apiData() unwraps it.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 获取血氧数据
 **/
internal suspend fun getBloodOxygenData(token: String) = hashMapOf<String, Any>().apply {
    this["token"] = token
}.let { map ->
    ApiClient.service.getBloodOxygenList(
        RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonProvider.GSON.toJson(map)
        )
    ).apiData()
}
