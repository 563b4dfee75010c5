package app.network.coroutines

import com.velraro.watch.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 上传安装的表盘请求
fun uploadInstalledDialRequest(
    token: String,
    macAddress: String,
    dialId: Int,
    source: Int,
    proModel: String
): suspend CoroutineScope.() -> Any? = {
    val map = HashMap<String, Any>()
    map["token"] = token
    map["mac_address"] = macAddress
    map["dial_id"] = dialId
    map["source"] = source
    map["pro_model"] = proModel
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.userInstallDial(body)
}
