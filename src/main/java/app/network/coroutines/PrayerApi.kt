/*
 * Retrofit interface for prayer timings: the date fills the path segment, while latitude,
 * longitude and method go as query parameters, and the suspended call returns a PrayerResp.
 */
package app.network.coroutines

import com.velraro.watch.network.bean.PrayerResp
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PrayerApi {
    @GET("v1/timings/{date}")
    suspend fun getPrayerTimes(
        @Path("date") date: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("method") method: Int
    ): PrayerResp
}
