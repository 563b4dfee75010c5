/*
 * Downloads the user's blood-pressure history into LitePal when a user is stored in AppPrefs. Each
 * remote item becomes a BloodPressureData carrying the user id, time and both pressures. The batch
 * is saved in one saveAll call, and its result is ignored.
 */
package app.main

import app.network.coroutines.getBloodPressureData
import app.observe.JsonUtils
import app.util.AppPrefs
import com.velraro.watch.model.db.BloodPressureData
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

//同步血压
suspend fun syncBloodPressure(viewModel: MainViewModel) {
    val userInfoStr = AppPrefs.userInfo
    val userInfo: User?
    userInfo = if (userInfoStr.isNullOrEmpty()) null
    else JsonUtils.fromJson(userInfoStr, User::class.java)

    // A missing or empty stored user JSON ends the sync before the local query or any network
    // request.
    if (userInfo == null) return

    //从本地数据查询血压数据，如果没有数据才去网络读取
    val localBloodPressureDatas= viewModel.fetchBloodPressureData(userInfo.id.toString())
    if (localBloodPressureDatas.size != 0) return

    val token = AppPrefs.token ?: ""
    val bloodPressureList =
        app.network.coroutines.getBloodPressureData(token)

    if (bloodPressureList.size > 0) {

        val bloodPressuredatas = ArrayList<BloodPressureData>()

        bloodPressureList.forEach {
            val bloodPressureData = BloodPressureData()
            // Marked uploaded because the values came from the server.
            bloodPressureData.is_upload = true
            bloodPressureData.user_id = it.user_id
            bloodPressureData.create_time = it.create_time
            bloodPressureData.low_pressure = it.low_pressure
            bloodPressureData.high_pressure = it.high_pressure

            bloodPressuredatas.add(bloodPressureData)
        }

        LitePal.saveAll(bloodPressuredatas)
    }
}
