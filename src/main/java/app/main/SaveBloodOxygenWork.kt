/*
 * Stores the watch's blood oxygen readings for the logged-in user in LitePal, then asks the view
 * model to upload them. Readings with a value of zero or less are dropped. A reading is also
 * skipped if a row for the same user already has a create_time within 60 of its timestamp. The
 * remaining rows are saved in one batch, and the upload is requested only when that save reports
 * success.
 */
package app.main

import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.BloodOxygenData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.ListItemA

internal suspend fun saveBloodOxygenWork(
    records: List<ListItemA>,
    viewModel: MainViewModel
) {
    if (records.size <= 0) return
    val cloneResult = arrayListOf<ListItemA>().apply {
        records.forEach {
            if (it.value > 0) {
                add(it)
            }
        }
    }
    // This second early return covers a list in which every value was zero or negative, so no user
    // lookup or query runs.
    if (cloneResult.size <= 0) return

    val userInfo = AppPrefs.userInfo
    // If no user JSON is stored, or parsing gives null, there is no user id to tag the rows with,
    // so the function returns without saving.
    val user = if (userInfo.isNullOrEmpty()) {
        null
    } else {
        JsonUtils.fromJson(userInfo, User::class.java)
    } ?: return

    var startTime = cloneResult[0].timestamp
    var endTime = cloneResult[0].timestamp
    val maxList = arrayListOf<BloodOxygenData>()
    cloneResult.forEach { item ->
        // Skip records already stored within one minute of this one
        val data = LitePal.where(
            "user_id == ? and create_time >= ? and create_time <= ?",
            user.id.toString(),
            (item.timestamp - 60).toString(),
            (item.timestamp + 60).toString()
        )
            .find(BloodOxygenData::class.java)
        if (data.isEmpty()) {
            maxList.add(BloodOxygenData().apply {
                user_id = user.id
                is_upload = false
                create_time = item.timestamp
                blood_oxygen = item.value
            })
        }
        // These track the earliest and latest timestamps, and the result is only logged:
        // timestamps 500, 300 and 800 give startTime 300 and endTime 800.
        if (item.timestamp <= startTime) {
            startTime = item.timestamp
        }
        if (item.timestamp >= endTime) {
            endTime = item.timestamp
        }
    }
    LogUtils.log("startTime=$startTime,endTime=$endTime")
    // The upload is requested only when the batch save returns true. The success log runs on the
    // main dispatcher before the upload is called.
    if (LitePal.saveAll(maxList)) {
        withContext(Dispatchers.Main) {
            LogUtils.log("SYNC_BLOOD_OXYGEN_DATA_SUCCESS")
        }
        viewModel.uploadBloodOxygen()
    }
}
