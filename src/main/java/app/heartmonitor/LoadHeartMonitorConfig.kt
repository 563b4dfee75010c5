/*
 * Publishes the stored user's heart-monitor config to the view model: the user comes from AppPrefs
 * JSON, and the config comes from LitePal by user id, created and saved if absent. Without user
 * info or an id nothing is published.
 */
package app.heartmonitor

import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.model.db.config.CaltaRoConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class LoadHeartMonitorConfig(private val viewModel: HeartMonitorViewModel) {
    fun loadConfig(){
        val userStr = AppPrefs.userInfo
        val user = if (userStr is String && userStr.isNotEmpty())
            JsonUtils.fromJson(userStr, User::class.java)
        else
            null
        user?.id?.toString()?.let { userId ->
            var config = LitePal.where("userId == ?", userId).findFirst(CaltaRoConfig::class.java)
            if (config == null) {
                config = CaltaRoConfig()
                config.userId=userId.toInt()
                config.save()
            }
            viewModel.config.value = config
        }
    }
}
