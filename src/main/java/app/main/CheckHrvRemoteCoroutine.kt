/*
 * Fills local HRV storage from the server when the view model's fetchHrvData finds no rows for the
 * stored user. It follows the same steps as the heart-rate and ECG variants: parse the user JSON,
 * check the local rows, fetch on IO and batch-save.
 */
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
        // The user id is passed as a string, and any non-empty result skips the network.
        listData = viewModel.fetchHrvData(param.id.toString())
        if (listData.isEmpty()) {
            val token: String = AppPrefs.getToken2() ?: ""
            val apiService: ApiService = viewModel.getService()
            // A missing token is sent as an empty string.
            val resp: UploadHrvResp = withContext(Dispatchers.IO) { apiService.getHrvRecord(token) }
            if (resp.size > 0) {
                val listData: MutableList<HrvData> = ArrayList<HrvData>()
                for (hrvVal in resp) {
                    val hrvData: HrvData = HrvData()
                    // Fetched rows are marked as uploaded.
                    hrvData.is_upload = true
                    hrvData.user_id = hrvVal.user_id
                    hrvData.create_time = hrvVal.create_time
                    hrvData.hrv = hrvVal.hrv
                    listData.add(hrvData)
                }
                // The save result is discarded, so a failure goes unnoticed here.
                LitePal.saveAll(listData)
            }
        }
    }
}
