/*
 * Sends a single uuid field as JSON to watchApi.touristLogin, with no token, and returns the raw
 * result typed as Any?.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

public suspend fun touristLoginCall(uuid: String?): Any? {
  val map = HashMap<String, Any?>()
  map.put("uuid", uuid)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.touristLogin(body)
}
