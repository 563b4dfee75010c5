/*
 * Sends the token, version code and system type through recordCurrAppInfo and returns the raw
 * service result, since no apiData() call follows.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 记录当前app信息
 **/
internal suspend fun uploadAppInfo(token: String, versionCode: String, systemType: Int) =
    hashMapOf<String, Any>().apply {
        this["token"] = token
        // The body uses snake_case keys, so versionCode is sent under version_code.
        this["version_code"] = versionCode
        this["system_type"] = systemType
    }.let { map ->
        ApiClient.service.recordCurrAppInfo(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        )
    }
