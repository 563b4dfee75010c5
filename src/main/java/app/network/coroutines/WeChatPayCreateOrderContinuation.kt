/*
 * Builds the same order body as aliPayCreateOrder, with token, dial_id, product_model, source and
 * total, but posts it to the WeChat-pay order endpoint and returns the raw reply.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun weChatPayCreateOrder(token: String, dialId: Int, productModel: String, source: Int, total: Float): Any? {
    val value: HashMap<String, Any> = MapFactory.createMap(null)
    value.put("token", token)
    MapPutter.putInteger(dialId, value, "dial_id")
    value.put("product_model", productModel)
    MapPutter.putInteger(source, value, "source")
    // total goes in as a Float, which GSON writes as a JSON number.
    value.put("total", total)
    return ApiClient.watchApiService.weChatPayCreateOrder(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
