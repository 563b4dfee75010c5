/*
 * Fills the local blood-oxygen table from the server only while the current user has no local
 * rows. The user is parsed from JSON kept in AppPrefs. The remote list is fetched with the saved
 * token, and each item is copied into a new BloodOxygenData. The batch is saved in one LitePal
 * call and the result is logged.
 */
package app.main

import app.network.coroutines.getBloodOxygenData
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.BloodOxygenData
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

suspend fun syncBloodOxygen(viewModel: MainViewModel) {
    val userInfoStr = AppPrefs.userInfo
    val userInfo: User?
    userInfo = if (userInfoStr.isNullOrEmpty()) null
    else JsonUtils.fromJson(userInfoStr, User::class.java)
    // A missing or empty stored user ends the sync before any query or request.
    if (userInfo == null) return

    val localBloodOxygenDatas= viewModel.fetchBloodOxygenData(userInfo.id.toString())
    // A single existing local row is enough to skip the whole download.
    if (localBloodOxygenDatas.size != 0) return

    val token = AppPrefs.token ?: ""
    val bloodOxygenList = getBloodOxygenData(token)
    if (bloodOxygenList.size > 0) {

        val bloodOxygendatas = ArrayList<BloodOxygenData>()

        bloodOxygenList.forEach {
            val bloodOxygenData = BloodOxygenData()
            // Marked uploaded because these values came from the server.
            bloodOxygenData.is_upload = true
            bloodOxygenData.user_id = it.user_id
            bloodOxygenData.create_time = it.create_time
            bloodOxygenData.blood_oxygen = it.blood_oxygen
            LogUtils.log("checkNeedGetBloodOxygenDataFromRemote-->user_id=${it.user_id},blood_oxygen=${it.blood_oxygen},time=${it.create_time}")
            bloodOxygendatas.add(bloodOxygenData)
        }

        val b = LitePal.saveAll(bloodOxygendatas)
        LogUtils.log("checkNeedGetBloodOxygenDataFromRemote saveSuccess=${b}")
    }
}
