/*
 * Sends the token and bound user id as one JSON body to getAssociatedUserInfo and returns
 * apiData() of the reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 获取关怀详情请求
suspend fun careDetailRequest(
    token: String,
    boundUserId: Int
) = run {
    val map = HashMap<String, Any>()
    map["token"] = token
    // Kept as an Int, so Gson writes it as a JSON number.
    map["bound_user_id"] = boundUserId
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.getAssociatedUserInfo(body).apiData()
}
