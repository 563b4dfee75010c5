/*
 * Reads the stored user from preferences and, if one exists, loads that user's local blood
 * pressure records between startTime and endTime into the view model's list.
 */
package app.bloodpressure

import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.network.bean.User

class BloodPressureLoader(private val viewModel: BloodPressureViewModel,
    private val startTime: Long,
    private val endTime: Long,) {

    suspend fun load() {
        val strUser = AppPrefs.userInfo
        val dbUser = if (strUser.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(strUser, User::class.java)
        }

        // Without a stored user, nothing is queried and the list keeps its current value.
        if (dbUser == null) {
            return
        }
        val userId = dbUser.id.toString()

        val list = viewModel.asyncGetLocalBloodPressureData(startTime, endTime, userId)
        viewModel.bloodPressureList.value = list
    }
}
