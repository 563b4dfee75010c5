/*
 * Builds one JSON object from the token and the health indicator values, posts it through the
 * shared watch API service, and returns the service's reply unchanged.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import json.GSON
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

suspend fun addOrUpdateIndicators(token: String, step: Int, calorie: Int, sleep: Int, heartRate: Int, hrv: Int, bloodOxygen: Int, highPressure: Int, lowPressure: Int, temperature: Float, pressure: Int): Any? {
    val value: HashMap<String, Any> = MapFactory.createMap(null)
    value.put("token", token)
    MapPutter.putInteger(step, value, "step")
    MapPutter.putInteger(calorie, value, "calorie")
    MapPutter.putInteger(sleep, value, "sleep")
    // Keys are snake_case, so camelCase parameters map to names such as heart_rate; renaming a key
    // changes the JSON field the server receives.
    MapPutter.putInteger(heartRate, value, "heart_rate")
    MapPutter.putInteger(hrv, value, "hrv")
    MapPutter.putInteger(bloodOxygen, value, "blood_oxygen")
    MapPutter.putInteger(highPressure, value, "high_pressure")
    MapPutter.putInteger(lowPressure, value, "low_pressure")
    value.put("temperature", temperature)
    MapPutter.putInteger(pressure, value, "pressure")
    return ApiClient.watchApiService.addOrUpdateIndicators(
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GSON.toJson(value))
    )
}
