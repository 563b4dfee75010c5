/*
 * Stores the watch's body temperature readings for the logged-in user in LitePal, then asks the
 * view model to upload them. Unlike the oxygen and pressure savers, it applies no value filter to
 * the readings. A reading is skipped only when a stored row for the same user has a create_time
 * within 60 of its time. New rows are saved in one batch, and the upload follows a successful
 * save.
 */
package app.main

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.TemperatureData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.BodyTemperatureData

internal suspend fun saveBodyTemperatureWork(
    records: List<BodyTemperatureData>,
    viewModel: MainViewModel
) {
    // Only an empty list returns here, because readings are not screened by temperature.
    if (records.size <= 0) return
    val userInfo = AppPrefs.userInfo
    val user = if (userInfo.isNullOrEmpty()) {
        null
    } else {
        JsonUtils.fromJson(userInfo, User::class.java)
    } ?: return

    // This is safe because the list was checked for emptiness above; the range only feeds the log
    // line.
    var startTime = records[0].time
    var endTime = records[0].time
    val maxList = arrayListOf<TemperatureData>()
    records.forEach { item ->
        // Skip records already stored within one minute of this one
        val data = LitePal.where(
            "user_id == ? and create_time >= ? and create_time <= ?",
            user.id.toString(),
            (item.time - 60).toString(),
            (item.time + 60).toString()
        )
            .find(TemperatureData::class.java)
        if (data.isEmpty()) {
            maxList.add(TemperatureData().apply {
                user_id = user.id
                is_upload = false
                create_time = item.time
                temperature = item.temperature
            })
        }
        if (item.time <= startTime) {
            startTime = item.time
        }
        if (item.time >= endTime) {
            endTime = item.time
        }
    }
    LogUtils.log("startTime=$startTime,endTime=$endTime")
    // The upload runs only when saveAll returns true, after the log on the main dispatcher.
    if (LitePal.saveAll(maxList)) {
        withContext(Dispatchers.Main) {
            LogUtils.log("SYNC_BODY_TEMPERATURE_DATA_SUCCESS")
        }
        viewModel.uploadTemperature()
    }
}
