package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 获取电话信息
 **/
public suspend fun getCall(token: String) =
    hashMapOf<String, Any>().apply {
        // The request carries only the token; the getCall reply is unwrapped by apiData().
        this["token"] = token
    }.let { map ->
        ApiClient.service.getCall(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        ).apiData()
    }
