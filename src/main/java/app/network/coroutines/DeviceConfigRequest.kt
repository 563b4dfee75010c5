package app.network.coroutines

import com.velraro.watch.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 配置信息请求
fun deviceConfigRequest(
    token: String,
    source: Int,
    proModel: String,
    adaptationNumber: String
): suspend CoroutineScope.() -> Any? = {
    val map = HashMap<String, Any>()
    map["token"] = token
    map["source"] = source
    map["pro_model"] = proModel
    map["adaptation_number"] = adaptationNumber
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.deviceConfig(body)
}
