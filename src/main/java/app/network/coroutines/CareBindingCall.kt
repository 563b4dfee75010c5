/*
 * Packs the token, phone, call ID and verify code into a map, serializes it with the shared Gson
 * instance into a UTF-8 JSON request body, and returns whatever watchApi.careBinding gives back,
 * typed only as Any?.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap

public suspend fun careBindingCall(
  token: String?,
  phone: String?,
  callId: Int,
  verifyCode: String?,
): Any? {
  // HashMap keeps no insertion order, so the JSON fields may come out in any order.
  val map = HashMap<String, Any?>()
  map.put("token", token)
  map.put("phone", phone)
  map.put("call_id", callId)
  map.put("verify_code", verifyCode)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.careBinding(body)
}
