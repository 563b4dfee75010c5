package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType
import okhttp3.RequestBody

public suspend fun touristLoginCall(uuid: String?): Any? {
  val map = HashMap<String, Any?>()
  // Sends only uuid; no phone, verification code or token goes with this login.
  map.put("uuid", uuid)
  val MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8")
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.touristLogin(body)
}
