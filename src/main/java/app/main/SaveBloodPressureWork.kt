/*
 * Stores the watch's blood pressure readings for the logged-in user in LitePal, then asks the view
 * model to upload them. A reading is kept when either its high or its low pressure is positive.
 * Readings that have a stored row for the same user with a create_time within 60 of their own are
 * skipped. The new rows are saved together, and the upload is requested only when that save
 * succeeds.
 */
package app.main

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.BloodPressureData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.BloodPressureData2

internal suspend fun saveBloodPressureWork(
    records: List<BloodPressureData2>,
    viewModel: MainViewModel
) {
    if (records.size <= 0) return
    val cloneResult = arrayListOf<BloodPressureData2>().apply {
        records.forEach {
            // The test is OR, so one positive side is enough: high 0 with low 80 is kept, while 0
            // and 0 is dropped.
            if (it.highPressure > 0 || it.lowPressure > 0) {
                add(it)
            }
        }
    }
    if (cloneResult.size <= 0) return

    val userInfo = AppPrefs.userInfo
    // With no stored user JSON, or a null parse result, rows cannot get a user_id, so the function
    // returns early.
    val user = if (userInfo.isNullOrEmpty()) {
        null
    } else {
        JsonUtils.fromJson(userInfo, User::class.java)
    } ?: return

    var startTime = cloneResult[0].time
    var endTime = cloneResult[0].time
    val maxList = arrayListOf<BloodPressureData>()
    cloneResult.forEach { item ->
        // Skip records already stored within one minute of this one
        val data = LitePal.where(
            "user_id == ? and create_time >= ? and create_time <= ?",
            user.id.toString(),
            (item.time - 60).toString(),
            (item.time + 60).toString()
        )
            .find(BloodPressureData::class.java)
        if (data.isEmpty()) {
            maxList.add(BloodPressureData().apply {
                user_id = user.id
                is_upload = false
                create_time = item.time
                high_pressure = item.highPressure
                low_pressure = item.lowPressure
            })
        }
        // These give the earliest and latest time, which are only logged: times 120, 60 and 300
        // give 60 and 300.
        if (item.time <= startTime) {
            startTime = item.time
        }
        if (item.time >= endTime) {
            endTime = item.time
        }
    }
    LogUtils.log("startTime=$startTime,endTime=$endTime")

    // A false result from saveAll skips both the success log and uploadBloodPressure.
    if (LitePal.saveAll(maxList)) {
        withContext(Dispatchers.Main) {
            LogUtils.log("SYNC_BLOOD_PRESSURE_DATA_SUCCESS")
        }
        viewModel.uploadBloodPressure()
    }
}
