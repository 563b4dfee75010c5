/*
 * Reads the stored user from preferences and loads that user's BravaZoConfig rows from the LitePal
 * database into the view model's clockConfigs. The loading runs synchronously on the calling
 * thread.
 */
package app.clock

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

class ClockListLoader(private val viewModel: ClockViewModel) {

    fun load(){

        val strUser = AppPrefs.userInfo
        val dbUser = if (strUser.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(strUser, User::class.java)
        }

        // With no stored user, the method returns before querying, and clockConfigs keeps its
        // current value.
        if (dbUser == null) {
            return
        }
        val userId = dbUser.id.toString()

        // Only rows whose userId matches the stored id come back, in ascending clockId order. An
        // empty result still replaces the list.
        val dataList: List<BravaZoConfig> =
            LitePal.where("userId == ?", userId).order("clockId asc")
                .find(BravaZoConfig::class.java)

        LogUtils.log("dataList=$dataList")

        viewModel.clockConfigs.value = dataList
    }
}
