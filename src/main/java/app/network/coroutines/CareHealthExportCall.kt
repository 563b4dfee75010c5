/*
 * Builds a JSON body from the token, bound user ID, type, range and start and end dates, and posts
 * it through watchApi.exportHealthData. The reply is unwrapped with apiData into a
 * CareExportDataHealthResp, so the caller gets the data object rather than the raw envelope.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.bean.CareExportDataHealthResp
import json.GsonProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Date
import java.util.HashMap

public suspend fun careHealthExportCall(
  token: String?,
  boundUserId: Int,
  type: Int,
  range: Int,
  startTime: Date?,
  endTime: Date?,
): CareExportDataHealthResp {
  val map = HashMap<String, Any?>()
  map.put("token", token)
  map.put("bound_user_id", boundUserId)
  map.put("type", type)
  map.put("range", range)
  // How these Date values are written in the JSON, and whether null ones are sent at all, depends
  // on how GsonProvider.GSON is configured.
  map.put("start_time", startTime)
  map.put("end_time", endTime)
  val MEDIA_TYPE_JSON = "application/json;charset=UTF-8".toMediaTypeOrNull()
  val json = GsonProvider.GSON.toJson(map)
  val body = RequestBody.create(MEDIA_TYPE_JSON, json)
  return ApiClient.watchApi.exportHealthData(body).apiData()
}
