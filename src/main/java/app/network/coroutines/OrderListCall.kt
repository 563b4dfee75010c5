/*
 * Posts the token and a page number as JSON to watchApi.orderList and returns its untyped result.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap

public suspend fun orderListCall(token: String?, currentPage: Int): Any? {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  // This key has no underscore, unlike the snake_case keys in the other calls, so renaming it to
  // match them would change the field name sent.
  map.put("currentpage", currentPage)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.orderList(body)
}
