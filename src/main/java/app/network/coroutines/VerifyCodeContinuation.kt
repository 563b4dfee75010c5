/*
 * Posts the phone number, with no token, as the only JSON field to the verify endpoint and returns
 * the BaseResp reply directly.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.BaseResp
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun verifyCode(phone: String): BaseResp {
    val value: HashMap<String, String> = MapFactory.createMap(null)
    value.put("phone", phone)
    return ApiClient.watchApiService.verify(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
