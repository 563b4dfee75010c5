/*
 * Posts the token and an already-serialized data string to addBloodOxygenData and returns the
 * service result without apiData() unwrapping.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 上传血氧数据
 **/
internal suspend fun uploadBloodOxygenData(token: String, data: String) =
    hashMapOf<String, Any>().apply {
        this["token"] = token
        // Because data is a String, Gson writes it as a quoted JSON string, not as a nested
        // object.
        this["data"] = data
    }.let { map ->
        ApiClient.service.addBloodOxygenData(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        )
    }
