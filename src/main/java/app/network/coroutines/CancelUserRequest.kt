/*
 * Sends the stored token as a one-field JSON body to the watch API's cancelUser endpoint and
 * returns whatever that call yields, typed only as Any.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CancelUserRequest(private val token: String) {

    suspend fun cancelUser(): Any {
        val map = HashMap<String, Any?>()
        map["token"] = token
        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
        return ApiClient.watchApiService.cancelUser(requestBody)
    }
}
