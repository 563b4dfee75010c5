/*
 * Loads the stored user's HandupScreenConfig row from LitePal, creates and saves a new row keyed
 * by the user's id when none exists, and publishes the row to handupScreenConfigLiveData.
 */
package app.adapter2

import androidx.lifecycle.viewModelScope
import app.observe.JsonUtils
import app.util.AppPrefs as Settings2
import com.velraro.watch.model.db.config.HandupScreenConfig
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.launch
import org.litepal.LitePal

fun DeviceViewModel.getHandupScreenConfig() = viewModelScope.launch {
    val userJson = Settings2.userInfo
    val user = if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)
    user?.let { user ->
        val sql = "userId == ?"
        val params: String = user.id.toString()
        var config = LitePal.where(sql, params).findFirst(
            HandupScreenConfig::class.java
        )
        // Saving here lets later calls find this row instead of creating another; for example,
        // user id 42 gives userId 42.
        if (config == null) {
            config = HandupScreenConfig()
            config.userId = params.toInt()
            config.save()
        }
        handupScreenConfigLiveData.value = config
    }
}
