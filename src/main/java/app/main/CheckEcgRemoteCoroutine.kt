/*
 * Fills the local ECG table with the signed-in user's records fetched from the server. The user id
 * comes from the JSON user info in AppPrefs, and the view model supplies the API service. The
 * local query and the network call run on the IO dispatcher, and the fetched rows are saved in one
 * batch.
 */
package app.main

import com.velraro.watch.model.db.EcgData
import com.velraro.watch.network.bean.UploadEcgItem
import com.velraro.watch.network.bean.UploadEcgResp
import com.velraro.watch.network.bean.User
import org.litepal.LitePal
import app.network.coroutines.RemoteRepository as ApiService
import app.observe.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppPrefs
import app.util.LogUtils

/**
 * 没有本地的心电数据的时候才从远程获取
 */
public class CheckEcgRemoteCoroutine {

    /**
     * Provides the API service used for the remote fetch.
     */
    @JvmField
    val viewModel: MainViewModel

    constructor(viewModel: MainViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Seeds local storage from the server only when this user has no local ECG rows. It
     * returns quietly when no user info is saved.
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
        val listData: List<EcgData>
        // Matches rows on the string form of the user id. A non-empty result ends the method
        // without any network call.
        listData = withContext(Dispatchers.IO) { LitePal.where("user_id = ?", param.id.toString()).find(EcgData::class.java) }
        if (listData.isEmpty()) {
            // A missing token becomes an empty string and is still sent with the request.
            val token: String = AppPrefs.getToken2() ?: ""
            val apiService: ApiService = viewModel.getService()
            val resp: UploadEcgResp = withContext(Dispatchers.IO) { apiService.getUserMeasurementDetail(token) }
            // An empty response saves nothing, so the next call will ask the server again.
            if (resp.size > 0) {
                val listEcgData: MutableList<EcgData> = ArrayList<EcgData>()
                for (ecgVal: UploadEcgItem in resp) {
                    val ecgData: EcgData = EcgData()
                    // Rows that came from the server are flagged as already uploaded.
                    ecgData.is_upload = true
                    ecgData.user_id = ecgVal.user_id
                    ecgData.create_time = ecgVal.create_time
                    ecgData.ecg_val = ecgVal.ecg_val
                    LogUtils.log("checkNeedGetEcgDataFromRemote-->user_id=" + ecgVal.user_id + ",temperature=" +
                            ecgVal.ecg_val + ",time=" + ecgVal.create_time
                    )
                    listEcgData.add(ecgData)
                }
                // The save result is only logged, and a failed save is not retried here.
                val saveSuccess: Boolean = LitePal.saveAll(listEcgData)
                LogUtils.log("checkNeedGetEcgDataFromRemote saveSuccess=" + saveSuccess)
            }
        }
    }
}
