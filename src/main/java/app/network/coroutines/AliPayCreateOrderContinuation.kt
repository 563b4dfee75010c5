/*
 * Creates an order on the server: the token, dial id, product model, source and total are packed
 * into one JSON object, posted through the watch API service, and the raw reply is returned.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun aliPayCreateOrder(token: String, dialId: Int, productModel: String, source: Int, total: Float): Any? {
    val value: HashMap<String, Any> = MapFactory.createMap(null)
    value.put("token", token)
    MapPutter.putInteger(dialId, value, "dial_id")
    value.put("product_model", productModel)
    MapPutter.putInteger(source, value, "source")
    value.put("total", total)
    return ApiClient.watchApiService.aliPayCreateOrder(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
