/*
 * Posts the token and page to careList as a JSON body and returns apiData() of the reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 获取关怀列表请求
suspend fun careListRequest(
    token: String,
    currentPage: String
) = run {
    val map = HashMap<String, Any>()
    map["token"] = token
    // The page is passed as a string, so Gson quotes it, e.g. "2".
    map["currentpage"] = currentPage
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.careList(body).apiData()
}
