/*
 * Stores the watch's sleep summaries in LitePal under the user id read from AppPrefs. Records are
 * keyed by user_id and statistic_time, so summaries already stored are skipped and not
 * overwritten. New rows start with is_upload false and keep their detail segments as a JSON
 * string. The success log and the upload run only when saveAll returns true.
 */
package app.main

import app.observe.JsonUtils
import app.util.AppPrefs
import com.google.gson.Gson
import com.velraro.watch.model.SleepDetailData
import com.velraro.watch.model.db.SleepData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.SleepBean

/**
 * Saves the sleep records received from the watch that are not yet stored
 * for the current user, then announces the sync and uploads the sleep data.
 *
 * Returns early when there is no logged-in user or saving fails.
 */
class SaveSleepCoroutine(
    private val sleepBeanList: List<SleepBean>,
    private val mainViewModel: MainViewModel
) {

    /**
     * Suspends until completion. Calls [SyncSleepSuccessCoroutine.run]
     * only on successful saveAll.
     */
    suspend fun save() {
        if (sleepBeanList.size < 0) {
            return
        }
        val userString = AppPrefs.userInfo
        val user: User? = if (userString.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(userString, User::class.java)
        }
        if (user == null) {
            return
        }
        val sleepDataList = ArrayList<SleepData>()
        for (sleepBean in sleepBeanList) {
            // This runs one query per incoming record, matching on user id and statistic time.
            val existing = LitePal
                .where(
                    "user_id == ? and statistic_time == ?",
                    user.id.toString(),
                    sleepBean.statisticTime.toString()
                )
                .find(SleepData::class.java)
            if (existing.isEmpty()) {
                val sleep = SleepData().apply {
                    user_id = user.id
                    is_upload = false
                    statistic_time = sleepBean.statisticTime
                    start_sleep_hour = sleepBean.startSleepHour
                    start_sleep_minute = sleepBean.startSleepMinute
                    end_sleep_hour = sleepBean.endSleepHour
                    end_sleep_minute = sleepBean.endSleepMinute
                    total_times = sleepBean.totalTimes
                    deep_sleep_times = sleepBean.deepSleepTimes
                    light_sleep_times = sleepBean.lightSleepTimes
                    wakeup_times = sleepBean.wakeupTimes
                }
                // An empty detail list is stored as an empty string rather than as a JSON array.
                if (sleepBean.sleepDetailList.size > 0) {
                    val detailList = ArrayList<SleepDetailData>()
                    for (detail in sleepBean.sleepDetailList) {
                        detailList.add(SleepDetailData().apply {
                            start_time = detail.startTime
                            end_time = detail.endTime
                            sleep_type = detail.sleepType
                        })
                    }
                    sleep.sleep_detail_list = Gson().toJson(detailList)
                } else {
                    sleep.sleep_detail_list = ""
                }
                sleepDataList.add(sleep)
            }
        }
         // When every record is already stored, this saves an empty list.
         val saved = LitePal.saveAll(sleepDataList)
        if (!saved) {
            return
        }
        // The success log runs on the Main dispatcher. The upload then starts after it returns.
        withContext(Dispatchers.Main) { SyncSleepSuccessCoroutine().run() }
        mainViewModel.uploadSleep()
    }
}
