/*
 * Fetches prayer times for a city and its coordinates by calling prayerApiService on the IO
 * dispatcher.
 */
package app.network.coroutines

import com.velraro.watch.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPrayerTime (city: String, latitude: Double, longitude: Double, method: Int) = withContext(Dispatchers.IO) {
    ApiClient.prayerApiService.getPrayerTimes(city,latitude,longitude,method)
}
