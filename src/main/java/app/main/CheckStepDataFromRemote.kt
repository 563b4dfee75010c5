/*
 * Downloads step records for the cached user when the local store holds none for that user id. The
 * user comes from the AppPrefs JSON, and the local check uses viewModel.fetchStepData. The fetch
 * uses the stored token through viewModel.getService(). Each remote item becomes a StepData with
 * is_upload true, and all of them are stored together. The function is suspend and must be called
 * from a coroutine.
 */
package app.main

import app.util.AppPrefs
import app.observe.JsonUtils
import com.velraro.watch.model.db.StepData
import com.velraro.watch.network.bean.UploadStepItem
import com.velraro.watch.network.bean.UploadStepResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

/**
 * 判断是否需要从远程获取运动数据，如需要，则从远程获取运动数据
 * 1、本地未记录 运动 数据时
 */
suspend fun checkNeedGetStepDataFromRemote(viewModel: MainViewModel) {
    // 从本地缓存获取用户信息
    val userInfo = AppPrefs.userInfo
    var user: User? = null
    // Null or empty user JSON gives no user, and nothing is fetched.
    if (!(userInfo == null || userInfo.length == 0)) {
        user = JsonUtils.fromJson(userInfo, User::class.java)
    }
    if (user == null) {
        return
    }
    val uid = user.id.toString()

    val localHeartDataList = viewModel.fetchStepData(uid)
    // This list holds the step rows returned for uid, and a non-empty list stops the download.
    if (localHeartDataList.size != 0) {
        return
    }

    //用户token，用于从服务器获取数据
    var token = AppPrefs.getToken2()
    if (token == null) {
        // An empty token is sent when none is stored.
        token = ""
    }
    val server = viewModel.getService()

    //从服务器获取运动数据并保存到本地数据库
    val remoteStepDataList: UploadStepResp = server.getStepData(token)
    if (remoteStepDataList.size > 0) {
        val stepDataList = ArrayList<StepData>()
        for (i in remoteStepDataList.indices) {
            val item: UploadStepItem = remoteStepDataList.get(i)
            val stepData = StepData()
            stepData.is_upload = true
            stepData.user_id = item.user_id
            stepData.step = item.step
            stepData.calorie = item.calorie
            stepData.create_time = item.create_time
            stepDataList.add(stepData)
        }
        // A single batch save is used, and its result is ignored.
        LitePal.saveAll(stepDataList)
    }
}
