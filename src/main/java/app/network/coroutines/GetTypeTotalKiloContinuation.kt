/*
 * Sends the token as the sole JSON field to the type-total-kilo endpoint and returns the ApiResult
 * wrapper itself, leaving unwrapping of the TypeTotalkiloResp to callers, unlike getStepData.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.TypeTotalkiloResp
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun getTypeTotalKilo(token: String): ApiResult<TypeTotalkiloResp> {
    val value: HashMap<String, String> = MapFactory.createMap(null)
    value.put("token", token)
    return ApiClient.watchApiService.typeTotalKilo(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
