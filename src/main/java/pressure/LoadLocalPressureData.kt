/*
 * Loads the pressure records of the user stored in AppPrefs.userInfo for a time range into
 * pressureData, and returns without change when no user info is saved.
 */
package pressure

import com.velraro.watch.network.bean.User
import app.observe.JsonUtils
import app.util.AppPrefs

suspend fun PressureViewModel.getLocalPressureData(startTime: Long, endTime: Long) {
    val userInfoString = AppPrefs.userInfo
    if (userInfoString.isNullOrEmpty()) return
    val userInfo: User = JsonUtils.fromJson(userInfoString, User::class.java) ?: return
    val userId = userInfo.id.toString()
    pressureData.value = queryPressure(startTime, endTime, userId)
}
