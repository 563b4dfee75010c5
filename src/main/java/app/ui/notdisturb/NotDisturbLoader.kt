/*
 * Loads the signed-in user's do-not-disturb config from LitePal into
 * NotDisturbViewModel.configData. When the user has no row yet, a default NotDisturbConfig row is
 * saved first.
 */
package app.ui.notdisturb

import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.model.db.config.NotDisturbConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class NotDisturbLoader(private val viewModel: NotDisturbViewModel) {
    /** Publishes this user's config, creating and saving a default row on first use. */
    fun execute() {
        // If fromJson yields no user, this returns early and configData is left unchanged.
        val user = JsonUtils.fromJson<User>(AppPrefs.userInfo) ?: return
        val userId = user.id.toString()
        var config = LitePal.where("userId == ?", userId).findFirst(NotDisturbConfig::class.java)
        if (config == null) {
            // userId is the text of user.id turned back into an Int for the row's column.
            config = NotDisturbConfig().apply { this.userId = userId.toInt() }
            config.save()
        }
        viewModel.configData.value = config
    }
}
