package app.main

import com.velraro.watch.model.db.HrvData
import com.velraro.watch.network.bean.UploadHrvResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal
import app.network.coroutines.RemoteRepository as ApiService
import app.observe.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs

class CheckHrvRemoteCoroutine(@JvmField val viewModel: MainViewModel) {
    /**
     * Fetches remote HRV history only when the saved user has no local HRV rows. It does nothing
     * when no user info is saved.
     */
    public suspend fun invokeSuspend() {
        var param: User? = null
        val json: String? = AppPrefs.userInfo
        if (!json.isNullOrEmpty()) {
            param = JsonUtils.fromJson(json, User::class.java)
        }
        if (param == null) {
            return
        }
        val listData: List<HrvData>
        listData = viewModel.asyncGetHrvData(param.getId().toString())
        if (listData.isEmpty()) {
            val token: String = AppPrefs.getToken2() ?: ""
            val apiService: ApiService = viewModel.getService()
            // The request runs on the IO dispatcher, and the rows are saved in one batch, each
            // marked as uploaded.
            val resp: UploadHrvResp = withContext(Dispatchers.IO) { apiService.getHrvRecord(token) }
            if (resp.size > 0) {
                val listData: MutableList<HrvData> = ArrayList<HrvData>()
                for (hrvVal in resp) {
                    val hrvData: HrvData = HrvData()
                    hrvData.set_upload(true)
                    hrvData.setUser_id(hrvVal.getUser_id())
                    hrvData.setCreate_time(hrvVal.getCreate_time())
                    hrvData.setHrv(hrvVal.getHrv())
                    listData.add(hrvData)
                }
                LitePal.saveAll(listData)
            }
        }
    }
}
