/*
 * Posts the token as a one-field JSON body to the watch API's VIP grade endpoint and returns the
 * wrapped list result unchanged.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.VipGradeBean
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class VipGradeRequest(private val token: String) {
    /**
     * Runs on the caller's dispatcher, and RemoteRepository.getVipGrade builds a new instance for
     * each call.
     */
    suspend fun getVipGrade(): ApiResult<List<VipGradeBean>> {
        val map = HashMap<String, Any?>()
        map["token"] = token
        val mediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, GSON.toJson(map))
        return ApiClient.watchApiService.getVipGrade(requestBody)
    }
}
