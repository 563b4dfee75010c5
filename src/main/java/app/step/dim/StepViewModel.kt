/*
 * Loads the current user's step records for a time range from the local LitePal database and
 * publishes them through stepData. getLocalStepData reads the stored user JSON and stops without
 * publishing when it is absent, empty or parses to null. It then queries on the IO dispatcher and
 * assigns the resulting list back inside the launch scope.
 */
package app.step.dim

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.launch
import com.velraro.watch.model.db.StepData
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.coroutines.RemoteRepository
import org.litepal.LitePal
import app.util.AppPrefs as Settings2
import app.observe.JsonUtils

class StepViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy {
        RemoteRepository()
    }

    var stepData = MutableLiveData<List<StepData>>()

    fun getLocalStepData(start: Long, end: Long) {
        launch {
            val userInfo = Settings2.userInfo ?: ""
            val user: User? = if (userInfo.isEmpty()) {
                null
            } else {
                JsonUtils.fromJson(userInfo, User::class.java)
            }
            if (user == null) return@launch
            // The id is turned into a string because every where argument passed to LitePal here
            // is a string.
            val userId: String = user.id.toString()
            val stepDataList = queryStepData(start, end, userId)
            stepData.value = stepDataList
        }
    }

    /**
     * Besides the time bounds, userId limits the match to one user's rows.
     */
    private suspend fun queryStepData(start: Long, end: Long, userId: String): List<StepData> {
        // Runs the blocking database read on Dispatchers.IO and resumes the caller with the list.
        return withContext(Dispatchers.IO) {
           // Only rows whose create_time lies inside [start, end] are matched. Results are
           // ordered oldest first by create_time.
           return@withContext LitePal
                .where(
                    "create_time >= ? and create_time <= ? and user_id = ?",
                    start.toString(),
                    end.toString(),
                    userId
                )
                .order("create_time asc")
                .find(StepData::class.java)
        }
    }

}
