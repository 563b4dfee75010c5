/*
 * Posts only the token as a JSON body to getEcgList and returns apiData() of the reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 获取心电数据请求
suspend fun ecgDataRequest(
    token: String
) = run {
    // Gson writes this one-entry map as a single-key JSON object.
    val map = HashMap<String, Any>()
    map["token"] = token
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.getEcgList(body).apiData()
}
