/*
 * Downloads body temperature history from the server and stores it locally, but only when the view
 * model reports no local records for the current user. The user id comes from the user JSON in
 * AppPrefs. The request runs on the IO dispatcher. Each returned record is then copied into a
 * TemperatureData row, and all rows are saved in one LitePal batch.
 */
package app.main

import app.network.coroutines.getBodyTemperatureData
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import com.velraro.watch.model.db.TemperatureData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 *远程查询历史体温记录
 * 如果已经有了数据，则不再请求远程体温数据
 */
class CheckTemperatureRemoteTask(private val viewModel:MainViewModel) {
    suspend fun execute() {
        val userInfo = AppPrefs.userInfo
        userInfo.let {
            val user = JsonUtils.fromJson<User>(userInfo)
            // A missing or unparseable user ends the task silently, before any local lookup or
            // network call.
            user ?: return
            val userId = user.id.toString()
            //如果已经有了，则不再查询远程
            if (viewModel.fetchWearTemperatureData(userId).isNotEmpty()) return
            // A null token becomes an empty string, so the request is still sent.
            val token = AppPrefs.token ?: ""
            val response = withContext(Dispatchers.IO) {
                getBodyTemperatureData(token)
            }
            //将远程请求的数据记录本地数据库保存
            if (response.size > 0) {
                val bodyTemperatureDataList = ArrayList<TemperatureData>()
                response.forEach {
                    bodyTemperatureDataList.add(
                        TemperatureData().apply {
                            // These rows came from the server, so they are flagged as already
                            // uploaded.
                            this.is_upload = true
                            this.user_id = it.user_id
                            this.create_time = it.create_time
                            this.temperature = it.temperature
                            LogUtils.log("checkNeedGetBodyTemperatureDataFromRemote-->user_id=${it.user_id},temperature=${it.temperature},time=${it.create_time}")
                        }
                    )
                }
                // Nothing is saved when the response is empty; the result of saveAll is only
                // logged.
                val saveSuccess = LitePal.saveAll(bodyTemperatureDataList)
                LogUtils.log("checkNeedGetBodyTemperatureDataFromRemote saveSuccess=$saveSuccess")
            }
        }
    }
}
