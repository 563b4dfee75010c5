/*
 * Sends the token and bound user ID as a JSON body to watchApi.disassociation and returns the
 * resulting ApiResult as it is, without unwrapping it, so the caller handles success and failure.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap

public suspend fun careUnbindCall(token: String?, boundUserId: Int): ApiResult<BaseResp> {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  map.put("bound_user_id", boundUserId)
  // The charset in this media type tells OkHttp to encode the JSON string as UTF-8.
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.disassociation(body)
}
