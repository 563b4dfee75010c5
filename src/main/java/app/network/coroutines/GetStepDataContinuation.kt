/*
 * Requests the step list for a token, the only field sent, and unwraps the ApiResult with
 * apiData() so callers get an UploadStepResp rather than the wrapper.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.UploadStepResp
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun getStepData(token: String): UploadStepResp {
    val value: HashMap<String, String> = MapFactory.createMap(null)
    value.put("token", token)
    val apiResult = ApiClient.watchApiService.getStepList(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
    return apiResult.apiData()
}
