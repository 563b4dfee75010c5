/*
 * Follows the same fetch-if-empty pattern for heart-rate records. The local check goes through the
 * view model's fetchHeartRateData instead of a direct LitePal query. Only the remote call is
 * wrapped in the IO dispatcher.
 */
package app.main

import com.velraro.watch.model.db.HeartRateData
import com.velraro.watch.network.bean.UploadHeartItem
import com.velraro.watch.network.bean.UploadHeartResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal
import app.network.coroutines.RemoteRepository as ApiService
import app.observe.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs

class CheckHeartRateRemoteCoroutine {

    @JvmField
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Returns without doing anything when no user info is stored or the JSON does not parse to a
     * User.
     */
    public suspend fun invokeSuspend() {
        var signInBody: User? = null
        val json: String? = AppPrefs.userInfo
        if (!json.isNullOrEmpty()) {
            signInBody = JsonUtils.fromJson(json, User::class.java)
        }
        if (signInBody == null) {
            return
        }
        val listData: List<HeartRateData>
        // An empty result is the only case that triggers the server request.
        listData = viewModel.fetchHeartRateData(signInBody.id.toString())
        if (listData.isEmpty()) {
            // A missing token is sent as an empty string.
            val token: String = AppPrefs.getToken2() ?: ""
            val apiService: ApiService = viewModel.getService()
            val resp: UploadHeartResp = withContext(Dispatchers.IO) { apiService.getHeartRateRecord(token) }
            if (resp.size > 0) {
                // This list shadows the outer listData, which is used only for the emptiness check
                // above.
                val listData: MutableList<HeartRateData> = ArrayList<HeartRateData>()
                for (heartRateData: UploadHeartItem in resp) {
                    val data: HeartRateData = HeartRateData()
                    // The server rows are flagged as already uploaded.
                    data.is_upload = true
                    data.user_id = heartRateData.user_id
                    data.create_time = heartRateData.create_time
                    data.heart_rate = heartRateData.heart_rate
                    listData.add(data)
                }
                // The return value of saveAll is ignored.
                LitePal.saveAll(listData)
            }
        }
    }
}
