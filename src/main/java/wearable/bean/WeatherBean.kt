package wearable.bean

/** The weather values sent to the watch (op 0x0A). */
data class WeatherBean(
    @JvmField val type: Int,
    @JvmField val temperature: Int,
    @JvmField val humidity: Int,
    @JvmField val windSpeed: Int,
    @JvmField val windDirection: Int,
    @JvmField val airQuality: Int,
    @JvmField val uvIndex: Int,
    @JvmField val visibility: Int,
    @JvmField val pressure: Int,
    @JvmField val feelsLike: Int
)
