/*
 * Resolves the signed-in user from the JSON stored in AppPrefs and loads that user's HRV data for
 * the given range into the view model's hrvData.
 */
package app.hrv

import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.network.bean.User

 suspend fun getLocalHrvDataLambda(viewModel: HrvViewModel, startTime: Long, endTime: Long) {
     val userInfo = AppPrefs.userInfo
     var userResponse: User? = null
     if(!userInfo.isNullOrEmpty()) {
         userResponse = JsonUtils.fromJson(userInfo, User::class.java)
     }
     // Returns without querying or touching hrvData when no user info is stored or parsing yields
     // null.
     if (userResponse == null) {
         return
     }
     val mUserId = "${userResponse.id}"
     val hrvList = viewModel.requestHrvData(startTime, endTime, mUserId)
     // Assigning through value is only allowed on the main thread.
     viewModel.hrvData.value = hrvList
}
