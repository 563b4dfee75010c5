/*
 * Reads the stored user, finds that user's reminder config in the LitePal database or inserts a
 * default one, and hands it to the view model's LiveData; with no stored user it stops without
 * publishing.
 */
package drinkwater

import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class LoadReminderConfig(private val viewModel: DrinkWaterReminderViewModel) {
    suspend fun load() {
        val userJson = AppPrefs.userInfo
        val user = if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)
        if (user == null) return
        val userId = user.id.toString()

        val config = LitePal.where("userId == ?", userId)
            .findFirst(DrinkWaterReminderConfig::class.java) ?: run {
            DrinkWaterReminderConfig().apply {
                this.userId = userId.toInt()
                save()
            }
        }

        // Assigning value must happen on the main thread.
        viewModel.configLiveData.value = config
    }
}
