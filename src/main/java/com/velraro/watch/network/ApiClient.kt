package com.velraro.watch.network

import app.network.coroutines.PrayerApi
import app.network.coroutines.WatchApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the backend. watchApiService, watchApi, service and apiService are
 * the same WatchApiService; prayerApiService is PrayerApi on the same base URL.
 */
object ApiClient {
    /**
     * Base URL of the backend; paths have no leading slash, so it must end with "/". The
     * "api.base.url" system property overrides it (tests point it at the backend stand-in).
     */
    val baseUrl: String
        get() = System.getProperty("api.base.url", "http://127.0.0.1:8080/")

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val watchApiService: WatchApiService by lazy { retrofit.create(WatchApiService::class.java) }

    val watchApi: WatchApiService get() = watchApiService

    val service: WatchApiService get() = watchApiService

    val apiService: WatchApiService get() = watchApiService

    val prayerApiService: PrayerApi by lazy { retrofit.create(PrayerApi::class.java) }
}
