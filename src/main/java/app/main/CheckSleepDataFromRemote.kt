/*
 * Restores a user's sleep records from the server when none exist locally for that user. It parses
 * the cached user from AppPrefs and checks viewModel.fetchSleepData for that user's id. If the
 * list is empty, it fetches with the stored token, copies each item field by field into a
 * SleepData flagged as uploaded, and saves the batch with LitePal. Local and remote counts and the
 * save result are logged. It is a suspend function and needs a coroutine.
 */
package app.main

import app.util.AppPrefs
import app.observe.JsonUtils
import app.util.LogUtils
import com.velraro.watch.model.db.SleepData
import com.velraro.watch.network.bean.UploadSleepItem
import com.velraro.watch.network.bean.UploadSleepResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

/**
 * 判断是否需要从远程获取睡眠数据，如需要，则从远程获取睡眠数据
 * 1、本地未记录 睡眠 数据时
 */
suspend fun checkNeedGetSleepDataFromRemote(viewModel: MainViewModel) {
    // 从本地缓存获取用户信息
    val userInfo = AppPrefs.userInfo
    var user: User? = null
    // An absent or zero-length user string means there is no user, and the function returns.
    if (!(userInfo == null || userInfo.length == 0)) {
        user = JsonUtils.fromJson(userInfo, User::class.java)
    }
    if (user == null) {
        return
    }
    val uid = user.id.toString()

    val localSleepDataList = viewModel.fetchSleepData(uid)
    LogUtils.log("checkNeedGetSleepDataFromRemote localSleepDataList.size=${localSleepDataList.size}")
    // A single local sleep row is enough to skip the download entirely.
    if (localSleepDataList.size != 0) {
        return
    }

    //用户token，用于从服务器获取数据
    var token = AppPrefs.getToken2()
    if (token == null) {
        // A null token becomes an empty string and the request is still made.
        token = ""
    }
    val server = viewModel.getService()

    //从服务器获取睡眠数据并保存到本地数据库
    val remoteSleepDataList: UploadSleepResp = server.getSleepData(token)
    LogUtils.log("checkNeedGetSleepDataFromRemote remoteSleepDataList.size=${remoteSleepDataList.size}")
    if (remoteSleepDataList.size > 0) {
        val sleepDataList = ArrayList<SleepData>()
        for (i in remoteSleepDataList.indices) {
            val item: UploadSleepItem = remoteSleepDataList.get(i)
            val sleep = SleepData()
            // The flag is set because the record came from the server.
            sleep.is_upload = true
            sleep.user_id = item.user_id

            sleep.statistic_time = item.statistic_time
            sleep.start_sleep_hour = item.start_sleep_hour
            sleep.start_sleep_minute = item.start_sleep_minute
            sleep.end_sleep_hour = item.end_sleep_hour
            sleep.end_sleep_minute = item.end_sleep_minute
            sleep.total_times = item.total_times
            sleep.deep_sleep_times = item.deep_sleep_times
            sleep.light_sleep_times = item.light_sleep_times
            sleep.wakeup_times = item.wakeup_times
            // The detail list is assigned as-is from the response item.
            sleep.sleep_detail_list = item.sleep_detail_list
            sleepDataList.add(sleep)
        }
        // The boolean result is only logged, and a failed save is not retried.
        val saveSuccess = LitePal.saveAll(sleepDataList)
        LogUtils.log("saveSuccess=$saveSuccess")
    }
}
