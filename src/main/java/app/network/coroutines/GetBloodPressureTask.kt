/*
 * Builds a JSON body that holds only the token, sends it to getBloodPressureList, and unwraps the
 * reply with apiData() before returning it.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 获取血压数据
 **/
public suspend fun getBloodPressureData(token: String) =
    hashMapOf<String, Any>().apply {
        // A token of "abc" yields the body {"token":"abc"}.
        this["token"] = token
    }.let { map ->
        ApiClient.service.getBloodPressureList(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        ).apiData()
    }
