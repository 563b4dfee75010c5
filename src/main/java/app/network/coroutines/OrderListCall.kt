package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.HashMap

public suspend fun orderListCall(token: String?, currentPage: Int): Any? {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  // The key is "currentpage" with no underscore, unlike the snake_case keys elsewhere; keep it
  // exact.
  map.put("currentpage", currentPage)
  val MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8")
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.orderList(body)
}
