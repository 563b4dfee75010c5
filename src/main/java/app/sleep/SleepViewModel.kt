/*
 * Loads the logged-in user's sleep records from the local LitePal database into sleepData for
 * observers. getLocalSleepData reads the stored user JSON, runs the query on the IO dispatcher and
 * assigns the list back on the view model's scope.
 */
package app.sleep

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.coroutines.RemoteRepository
import app.observe.JsonUtils
import app.util.AppPrefs
import base.BaseViewModel
import com.velraro.watch.model.db.SleepData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class SleepViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    var sleepData = MutableLiveData<List<SleepData>>()

    suspend fun asyncGetLocalSleepData(startTime: Long, endTime: Long , userId: String) = withContext(Dispatchers.IO) {
        // Both time bounds are inclusive, only rows with the given user id match, and results come
        // ordered by id, highest first.
        LitePal.where("statistic_time >= ? and statistic_time <= ? and user_id == ?", startTime.toString(), endTime.toString(),userId).order("id desc").find(SleepData::class.java)
    }

    fun getLocalSleepData(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            val strUser = AppPrefs.userInfo
            val user: User? = if (strUser.isNullOrEmpty()) {
                null
            } else {
                JsonUtils.fromJson(strUser, User::class.java)
            }
            // When no user is stored, the coroutine ends and sleepData keeps its last value.
            if (user == null) return@launch
            // Setting value directly is allowed here because viewModelScope runs on the main
            // thread.
            sleepData.value =  asyncGetLocalSleepData(startTime, endTime,user.id.toString())
        }
    }
}
