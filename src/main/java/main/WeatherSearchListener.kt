package main

import app.observe.DispatchTask
import app.util.AppPrefs
import app.util.LogUtils
import app.util.WatchUtils
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.velraro.watch.ui.MainActivity
import wearable.bean.WeatherBean

/**
 * Receives the live weather of [city] and sends it to the connected watch, then records the push
 * time that MainActivity's location listener waits on.
 */
class WeatherSearchListener(private val activity: MainActivity, private val city: String?) :
    WeatherSearch.OnWeatherSearchListener {

    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
        // AMap reports success as 1000; anything else, or no live data, sends nothing.
        val live = result?.liveResult
        if (rCode != 1000 || live == null) {
            LogUtils.log("onWeatherLiveSearched-->city=$city,rCode=$rCode")
            return
        }
        LogUtils.log("onWeatherLiveSearched-->city=$city,weather=${live.weather},temperature=${live.temperature}")
        val temperature = live.temperature?.toIntOrNull() ?: 0
        val bean = WeatherBean(
            WatchUtils.getWeatherCode(live.weather ?: ""),
            temperature,
            live.humidity?.toIntOrNull() ?: 0,
            live.windPower?.filter { it.isDigit() }?.toIntOrNull() ?: 0,
            0, 0, 0, 0, 0,
            temperature
        )
        val bleManager = activity.bleManager
        if (bleManager.isConnected) {
            bleManager.pushHandler.post(DispatchTask(bleManager, bean))
            AppPrefs.pushWeatherTime = System.currentTimeMillis()
        }
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {
    }
}
