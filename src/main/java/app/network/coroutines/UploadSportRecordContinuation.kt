/*
 * Reports one finished sport record. The token and seven values go into a map under keys equal to
 * the parameter names, and the map becomes a UTF-8 JSON body through GSON. The suspend call
 * returns whatever ApiClient.service.reportRecord returns.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun uploadSportRecord(
    token: String,
    type: Int,
    sport_time: Int,
    kilometers: Int,
    duration: Int,
    calorie: Int,
    pace: Int,
    trajectory: String
) = MapFactory.createMap<String, Any>().apply {
    put("token", token)
    put("type", type)
    put("sport_time", sport_time)
    put("kilometers", kilometers)
    put("duration", duration)
    put("calorie", calorie)
    put("pace", pace)
    put("trajectory", trajectory)
}.let {
    return@let ApiClient.service.reportRecord(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(it))
    )
}
