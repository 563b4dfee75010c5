/*
 * Sends the token and data string as one JSON object to addBloodPressureData and returns whatever
 * that call gives back, with no apiData() step.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 上传血压数据
 **/
public suspend fun uploadBloodPressureData(token: String, data: String) =
    hashMapOf<String, Any>().apply {
        this["token"] = token
        // A data value of "[1]" is sent as "data":"[1]", a string rather than an array.
        this["data"] = data
    }.let { map ->
        ApiClient.service.addBloodPressureData(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonProvider.GSON.toJson(map)
            )
        )
    }
