/*
 * Loads the logged-in user's ECG records within a time window from the local LitePal database and
 * publishes them through ecgData, which the history fragment observes.
 */
package app.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.LogUtils
import app.util.AppPrefs as Settings2
import base.BaseViewModel
import com.velraro.watch.model.db.EcgData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class EcgHistoryViewModel(application: Application) :BaseViewModel(application){
    val ecgData = MutableLiveData<List<EcgData>>()

    suspend fun asyncGetLocalEcgData(startTime: Long, endTime: Long, userId: String) :List<EcgData> =
        withContext(Dispatchers.IO) {
            // Both bounds are inclusive and are bound to the placeholders as strings; results come
            // newest first.
            LitePal.where(
                "create_time >= ? and create_time <= ? and user_id == ?",
                startTime.toString(),
                endTime.toString(),
                userId
            ).order("create_time desc")
                .find(EcgData::class.java)
        }

    fun getLocalEcgData(startTime: Long, endTime: Long){
        viewModelScope.launch {
            val user = Settings2.user
            // With no stored user, nothing is queried and ecgData keeps its previous value.
            if (user == null) return@launch
            val userId = user.id.toString()
            val list = asyncGetLocalEcgData(startTime,endTime,userId)
            LogUtils.log("getLocalEcgData startTime=$startTime,endTime=$endTime,userId=$userId,list.size=${list.size}" )
            // viewModelScope runs on the main thread, so setting value directly is allowed after
            // the IO query returns.
            ecgData.value = list
        }
    }
}
