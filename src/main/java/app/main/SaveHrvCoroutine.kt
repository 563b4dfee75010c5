package app.main

import com.velraro.watch.model.db.HrvData
import com.velraro.watch.network.bean.User
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.ListItemC

/**
 * Saves the watch's HRV values that are above zero and not yet stored for the user (no row
 * within 60 of the value's time), then uploads. Nothing happens without a stored user or when
 * the save fails.
 */
internal suspend fun saveHrvToDb(hrvList: List<ListItemC>, viewModel: MainViewModel) {
    val valid = hrvList.filter { it.value > 0 }
    if (valid.isEmpty()) return
    val userJson = AppPrefs.userInfo
    val user = (if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(userJson, User::class.java)) ?: return
    val rows = ArrayList<HrvData>()
    for (item in valid) {
        val found = LitePal.where("user_id == ? and create_time >= ? and create_time <= ?",
            user.id.toString(), (item.timestamp - 60).toString(), (item.timestamp + 60).toString()).find(HrvData::class.java)
        if (found.isEmpty()) {
            rows.add(HrvData().apply {
                user_id = user.id
                is_upload = false
                create_time = item.timestamp
                hrv = item.value
            })
        }
    }
    LogUtils.log("startTime=${valid.minOf { it.timestamp }},endTime=${valid.maxOf { it.timestamp }}")
    if (!LitePal.saveAll(rows)) return
    withContext(Dispatchers.Main) { LogUtils.log("SYNC_HRV_DATA_SUCCESS") }
    viewModel.uploadHrv()
}
