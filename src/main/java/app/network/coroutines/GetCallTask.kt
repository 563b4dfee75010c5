package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 获取电话信息
 **/
public suspend fun getCall(token: String) =
    hashMapOf<String, Any>().apply {
        // The request carries only the token; the careList reply is unwrapped by apiData().
        this["token"] = token
    }.let { map ->
        ApiClient.service.careList(
            RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                GsonProvider.GSON.toJson(map)
            )
        ).apiData()
    }
