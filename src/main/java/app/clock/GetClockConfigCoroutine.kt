/*
 * Finds the clock configuration for the user stored as JSON in AppPrefs and posts it to
 * clockConfig. With no stored user, nothing is posted. Id 0 means a new entry, and ids 1 to 5 load
 * a saved row from LitePal.
 */
package app.clock

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

fun ClockEditViewModel.getClockConfig(clockId: Int) {
    AppPrefs.userInfo?.let {
        val user = if (it.isNullOrEmpty()) null else JsonUtils.fromJson(it, User::class.java)
        user?.let {
            val userId = it.id.toString()
            LogUtils.log("getClockConfig-->clockId=$clockId")
            var config: BravaZoConfig? = null
            if (clockId == 0) {
                val configs = LitePal.where("userId == ?", userId).find(BravaZoConfig::class.java)
                val ids = arrayListOf<Int>()
                configs.forEach {
                    ids.add(it.clockId)
                }
                // Takes the lowest slot from 1 to 5 that is not yet saved; for example, saved ids
                // 1, 2 and 4 give 3. If all five are used, config stays null.
                for (i in 1..<6) {
                    if (!ids.contains(i)) {
                        config = BravaZoConfig()
                        config!!.userId = userId.toInt()
                        config!!.clockId = i
                        break
                    }
                }
            } else if (clockId in 1..5) {
                config =
                    LitePal.where("userId == ? and clockId == ?", userId, "$clockId")
                        .findFirst(BravaZoConfig::class.java)
            }
            // Any other id, or a missing saved row, posts null.
            clockConfig.value = config
        }
    }

}
