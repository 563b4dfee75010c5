/*
 * Posts a one-field JSON body to getExtend and returns the service result directly, without the
 * apiData() unwrapping that the fetch tasks use.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 获取广告配置信息
 **/
internal suspend fun getAdConfig(source: Int) =
    hashMapOf<String, Any?>().apply {
        // For a source of 3, the body is {"source":3}.
        this["source"] = source
    }.let { map ->
        ApiClient.service.getExtend(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        )
    }
