/*
 * Fills the local pressure table from the server, but only when the cached user has no local
 * pressure rows. The user id comes from the user JSON in AppPrefs, local rows are checked through
 * viewModel.fetchPressureData, and the token is sent to viewModel.getService(). Every item the
 * server returns is saved, marked as uploaded. The function suspends, so it must run in a
 * coroutine.
 */
package app.main

import app.util.AppPrefs
import app.observe.JsonUtils
import com.velraro.watch.model.db.PressureData
import com.velraro.watch.network.bean.UploadPressureResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal

/**
 * 判断是否需要从远程获取压力数据，如需要，则从远程获取压力数据
 * 1、本地未记录 压力数据 时
 */
suspend fun checkNeedGetPressureDataFromRemote(viewModel: MainViewModel) {
    // 从本地缓存获取用户信息
    val userInfoStr = AppPrefs.userInfo
    var user: User? = null
    // A missing or empty JSON string leaves user null, and the function returns without doing
    // anything.
    if (!(userInfoStr == null || userInfoStr.isEmpty())) {
        user = JsonUtils.fromJson(userInfoStr, User::class.java)
    }
    if (user == null) {
        return
    }
    val uid: String = user.id.toString()

    val localPressureDataList = viewModel.fetchPressureData(uid)
    // Any local row at all skips the download, so it happens only while the table is empty for
    // this uid.
    if (localPressureDataList.size != 0) {
        return
    }

    //用户token，用于从服务器获取数据
    var token = AppPrefs.getToken2()
    if (token == null) {
        // A missing token is still sent, as an empty string, rather than skipping the request.
        token = ""
    }
    val server = viewModel.getService()

    //从服务器获取压力数据
    val remotePressureDataList: UploadPressureResp = server.getPressureData(token)
    if (remotePressureDataList.size > 0) {
        val pressureDataList = ArrayList<PressureData>()
        for (item in remotePressureDataList) {
            val pressureData = PressureData()
            // The rows came from the server, so they are flagged as already uploaded.
            pressureData.is_upload = true
            pressureData.user_id = item.user_id
            pressureData.create_time = item.create_time
            pressureData.pressure = item.pressure
            pressureDataList.add(pressureData)
        }
        // All rows are saved in one batch, and the result is not checked.
        LitePal.saveAll(pressureDataList)
    }
}
