/*
 * Stores ECG readings for the signed-in user in the local LitePal database, then pushes unsent
 * records to the server. The user comes from JSON in AppPrefs, and without it neither saving nor
 * uploading happens. saveEcgToDB runs asyncSaveEcgToDb on the IO dispatcher. After a row saves,
 * that call runs uploadEcgToNet, which gathers every record not yet uploaded and sends them
 * together. Records are flagged as uploaded only on a 200 reply, so any that fail are sent again
 * after the next save.
 */
package app.ecg

import android.app.Application
import app.main.ListJsonUtils
import app.network.coroutines.RemoteRepository
import app.observe.JsonUtils
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseViewModel
import com.velraro.watch.model.db.EcgData
import com.velraro.watch.network.bean.UploadEcgItem
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class EcgViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }

    suspend fun uploadEcgToNet(){
        val userJson = AppPrefs.userInfo
        //服务器存储的用户信息
        val userInfo: User? =
            if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(
                userJson,
                User::class.java
            )
        // No stored user means no owner id to select records by, so the upload stops here.
        if (userInfo == null) return

        // is_upload == 0 picks only this user's records the server has not yet accepted.
        val listEcgData = LitePal.where("user_id == ? and is_upload == 0",userInfo.id.toString())
            .find(EcgData::class.java)
        if (listEcgData.size>0){
            val listUploadEcg = ArrayList<UploadEcgItem>()
            listEcgData.forEach {
                listUploadEcg.add(UploadEcgItem(it.user_id,it.create_time,it.ecg_val))
            }
            // A missing token is sent as an empty string rather than skipping the request.
            val token = AppPrefs.token?:""
            val ecgListJson = ListJsonUtils.toJsonLogged(listUploadEcg,"uploadEcgToNet-->start")
            val ret = repository.uploadEcg(token,ecgListJson).apply {
                LogUtils.log("uploadEcgToNet-->ret= $this")
            }.code
            // Any code other than 200 leaves every record unflagged, so all of them are sent again
            // next time.
            if (ret==200){
                listEcgData.forEach {
                    it.is_upload = true
                }
                // The flags are only in memory until saveAll writes them back.
                LitePal.saveAll(listEcgData)
            }
        }
    }

    /**
     *
     * 异步保存ECG到数据库
     *
     */
    private suspend fun asyncSaveEcgToDb(ecgVal: String,createTime:Long) = withContext(Dispatchers.IO) {
        // An empty reading is never stored or uploaded.
        if (ecgVal.isEmpty()) return@withContext
        val userJson = AppPrefs.userInfo
        //服务器存储的用户信息
        val userInfo: User? =
            if (userJson.isNullOrEmpty()) null else JsonUtils.fromJson(
                userJson,
                User::class.java
            )
        if (userInfo == null) return@withContext
        val ecgData = EcgData().apply {
            user_id = userInfo.id
            create_time = createTime
            is_upload = false
            ecg_val = ecgVal
        }
        // The upload runs only if the save succeeded, and it also sends any older unsent rows.
        val ret = ecgData.save()
        if (ret){
            uploadEcgToNet()
        }
    }

    suspend fun saveEcgToDB(ecgVal: String,createTime: Long){
        withContext(Dispatchers.IO){
            asyncSaveEcgToDb(ecgVal,createTime)
        }
    }

}
