package app.main

import com.velraro.watch.model.db.HeartRateData
import com.velraro.watch.network.bean.User
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.HeartRateData2

/**
 * Saves the watch's heart-rate samples that are above zero and not yet stored for the user
 * (no row within 60 of the sample's time), then uploads. Nothing happens without a stored user
 * or when the save fails.
 */
internal suspend fun saveHeartRateToDb(heartRates: List<HeartRateData2>, viewModel: MainViewModel) {
    val valid = heartRates.filter { it.heartRate > 0 }
    if (valid.isEmpty()) return
    val userJson = AppPrefs.userInfo
    val user = (if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)) ?: return
    val rows = ArrayList<HeartRateData>()
    for (item in valid) {
        val found = LitePal.where("user_id == ? and create_time >= ? and create_time <= ?",
            user.id.toString(), (item.time - 60).toString(), (item.time + 60).toString()).find(HeartRateData::class.java)
        if (found.isEmpty()) {
            rows.add(HeartRateData().apply {
                user_id = user.id
                is_upload = false
                create_time = item.time
                heart_rate = item.heartRate
            })
        }
    }
    LogUtils.log("startTime=${valid.minOf { it.time }},endTime=${valid.maxOf { it.time }}")
    if (!LitePal.saveAll(rows)) return
    withContext(Dispatchers.Main) { LogUtils.log("SYNC_HEART_DATA_SUCCESS") }
    viewModel.uploadHeartRate()
}
