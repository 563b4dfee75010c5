/*
 * Stores pressure readings that are not already in LitePal, then triggers an upload through the
 * view model. Readings with values of 0 or below are dropped, and the user comes from JSON in
 * AppPrefs. Each remaining reading is checked against that user's stored rows within 60 of its
 * timestamp. Only unmatched readings become new PressureData rows marked not uploaded.
 */
package app.main

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.PressureData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.ListItemE

suspend fun savePressures(pressures: List<ListItemE>, viewModel: MainViewModel) {
    if (pressures.size <= 0) return
    val newpressures = ArrayList<ListItemE>()
    pressures.forEach {
        if (it.value > 0) {
            newpressures.add(it)
        }
    }
    // Returns early for an empty list, or when every reading is 0 or below.
    if (newpressures.size <= 0) return
    val userInfoStr = AppPrefs.userInfo
    val userInfo: User?
    userInfo = if (userInfoStr.isNullOrEmpty()) null
    else JsonUtils.fromJson(userInfoStr, User::class.java)
    if (userInfo == null) return

    var startTime: Long = newpressures[0].timestamp
    var endTime: Long = newpressures[0].timestamp

    val pressuredatas = ArrayList<PressureData?>()
    newpressures.forEach {
        // Example: a reading at 1000 matches stored rows with create_time from 940 to 1060, so it
        // is skipped. Only rows already in the database count, so two close readings in this same
        // batch are both added.
        val list: MutableList<PressureData> = LitePal
            .where(
                "user_id == ? and create_time >= ? and create_time <= ?",
                userInfo.id.toString(),
                (it.timestamp - 60).toString(),
                (it.timestamp + 60).toString(),
            )
            .find(PressureData::class.java)

        if (list.isEmpty()) {
            val pressure = PressureData()
            pressure.user_id = userInfo.id
            pressure.is_upload = false
            pressure.create_time = it.timestamp
            pressure.pressure = it.value
            pressuredatas.add(pressure)
        }

        // startTime and endTime track the batch's time range and are only used in the log line.
        if (it.timestamp <= startTime) {
            startTime = it.timestamp
        }
        if (it.timestamp >= endTime) {
            endTime = it.timestamp
        }
    }

    LogUtils.log("startTime=${startTime},endTime=${endTime}")

    val b: Boolean = LitePal.saveAll(pressuredatas)

    // The upload runs only when LitePal reports that the batch was saved.
    if (b) {
        // Only the success log switches to the main dispatcher; the upload then continues in the
        // caller's context.
        withContext(Dispatchers.Main) {
            LogUtils.log("SYNC_PRESSURE_DATA_SUCCESS")
        }

        //上传到服务器
        viewModel.uploadPressure()
    }
}
