/*
 * Fetches the HRV list for a token by posting it as a JSON object and returning the unwrapped data
 * from the API result.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import json.GSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun hrvDataSuspend(token: String): Any? {
    var result: Any?
    val params = MapFactory.createMap<Any, Any>()
    params["token"] = token
    result = ApiClient.service.getHrvList(
        GSON.toJson(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
    )
    // The cast throws if the service returns anything other than ApiResult.
    return (result as ApiResult<*>).apiData()
}
