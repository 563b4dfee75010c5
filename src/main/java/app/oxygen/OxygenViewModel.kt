/*
 * Holds the blood oxygen list that the fragment observes and loads it from the local LitePal
 * database.
 */
package app.oxygen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.BloodOxygenData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class OxygenViewModel(application: Application) : BaseViewModel(application) {
    private val dao by lazy {
        RemoteRepository()
    }
    var bloodOxygenLiveData: MutableLiveData<List<BloodOxygenData>> = MutableLiveData<List<BloodOxygenData>>()

    /**
     * Runs on the IO dispatcher and suspends the caller. Both time bounds are inclusive and use
     * the same seconds as timeRange, and rows must also match the user id.
     */
    suspend fun asyncGetLocalBloodOxygenData(startTime: Long, endTime: Long, userId: String?): List<BloodOxygenData> {
        return withContext(Dispatchers.IO) {
            LitePal.where("create_time >= ? and create_time <= ? and user_id == ?", startTime.toString(), endTime.toString(), userId)
                .find(BloodOxygenData::class.java)
        }
    }

}
