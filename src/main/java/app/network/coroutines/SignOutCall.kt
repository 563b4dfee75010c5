/*
 * Wraps the token in a one-field JSON body and returns the BaseResp that watchApi.signOut yields
 * directly, with no apiData step.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.BaseResp
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

public suspend fun signOutCall(token: String?): BaseResp {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  // The charset here makes OkHttp encode the JSON body as UTF-8.
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.signOut(body)
}
