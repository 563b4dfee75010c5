/*
 * Places the token and the data string in one JSON object, posts it to addEcgData, and returns the
 * service result as is, with no apiData() step.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 上传心电数据
 **/
public suspend fun uploadEcgData(token: String, data: String) =
    hashMapOf<String, Any>().apply {
        this["token"] = token
        // Both values are non-null Strings, so the map never holds null here.
        this["data"] = data
    }.let { map ->
        ApiClient.service.addEcgData(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        )
    }
