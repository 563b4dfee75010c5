/*
 * Finds the weather setting for the logged-in user in LitePal, creating and saving a default
 * enabled one when none exists, and then publishes it to the view model's LiveData.
 */
package app.weather

import app.observe.JsonUtils
import app.util.AppPrefs

import com.velraro.watch.model.db.config.WeatherConfig
import com.velraro.watch.network.bean.User

import org.litepal.LitePal

/**
 * 加载天气配置数据
 */
internal class WeatherConfigLoader(private val viewModel: WeatherSettingViewModel) {

    suspend fun load() {
        // Returns without publishing anything when no user info is stored, when it is empty, or
        // when parsing it yields null.
        val user = AppPrefs.userInfo?.takeUnless { it.isEmpty() }?.let {
            JsonUtils.fromJson(it, User::class.java)
        } ?: return

        val userId = user.id.toString()
        val config = LitePal.where("userId == ?", userId)
            .findFirst(WeatherConfig::class.java)
            ?: WeatherConfig().apply {
                // The id was turned into a string for the query, so it is converted back to an Int
                // here.
                this.userId = userId.toInt()
                isChecked = true
                save()
            }

        // Setting value on LiveData must happen on the main thread, so load has to be called from
        // a main-thread coroutine.
        viewModel.weatherConfig.value = config
    }
}
