/*
 * Posts the token as JSON to watchApi.wearSportData and returns what apiData extracts from the
 * reply, typed only as Any?.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

public suspend fun wearSportDataFetch(token: String?): Any? {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.wearSportData(body).apiData()
}
