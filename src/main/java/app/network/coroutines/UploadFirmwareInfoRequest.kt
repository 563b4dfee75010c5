package app.network.coroutines

import com.velraro.watch.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import json.GSON

// 上传固件信息请求
fun uploadFirmwareInfoRequest(
    token: String,
    firmwareVersion: String,
    productModel: String,
    source: Int,
    deviceName: String,
    macAddress: String,
    systemType: Int
): suspend CoroutineScope.() -> Any? = {
    val map = HashMap<String, Any>()
    map["token"] = token
    map["firmware_version"] = firmwareVersion
    map["product_model"] = productModel
    map["source"] = source
    map["device_name"] = deviceName
    map["mac_address"] = macAddress
    map["system_type"] = systemType
    val apiService = ApiClient.apiService
    val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(map))
    apiService.recordCurrFirmwareInfo(body)
}
