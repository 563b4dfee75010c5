/*
 * Loads the current user's sedentary reminder config from LitePal and publishes it through the
 * view model's configLiveData. If no row matches the user id, a default config is created, saved
 * and published instead.
 */
package app.sedentary

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.config.SedentaryReminderConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class SedentaryConfigLoader(private val viewModel:SedentaryReminderViewModel) {
    fun execute() {
        val userInfo = AppPrefs.userInfo
        userInfo.let {
            val user = JsonUtils.fromJson<User>(it)
            // No parseable user means nothing is published, and the LiveData stays empty.
            user ?: return
            val userId = user.id.toString()
            var config = LitePal.where("userId == ?", userId)
                .findFirst(SedentaryReminderConfig::class.java)
            LogUtils.log("getSedentaryReminderConfig userId=$userId,config=$config")
            if (config == null) {
                config = SedentaryReminderConfig().apply {
                    this.userId = userId.toInt()
                }
                // Saving the default row now means the next load finds it instead of creating
                // another.
                config.save()
            }
            // Setting value directly requires the main thread. The database query above also runs
            // on the calling thread.
            viewModel.configLiveData.value = config
        }
    }
}
