/*
 * Turns a phone number and verify code into a JSON body and returns the raw result of
 * watchApi.login, typed only as Any?.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

public suspend fun loginCall(phone: String?, verifyCode: String?): Any? {
  val map = HashMap<String, Any?>()
  // Null phone or code values go into the map as null entries; whether they appear in the JSON
  // depends on the Gson settings.
  map.put("phone", phone)
  map.put("verify_code", verifyCode)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.login(body)
}
