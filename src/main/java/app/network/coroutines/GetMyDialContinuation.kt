/*
 * Builds a JSON body from the token, watchModel, brand and type, posts it through myDial and
 * returns what apiData() yields for the response.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun getMyDial(
    token: String,
    watchModel: String,
    brand: Int,
    type: String
) = MapFactory.createMap<String, Any>().apply {
    put("token", token)
    // The mac_address field is filled from watchModel.
    put("mac_address", watchModel)
    put("source", brand)
    put("pro_model", type)
}.let {
    return@let ApiClient.service.myDial(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(it))
    ).apiData()
}
