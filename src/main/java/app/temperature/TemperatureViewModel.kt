/*
 * Reads one user's stored temperature rows for a time range from the LitePal database.
 * fetchTemperatures moves the query onto the IO dispatcher, so a caller on the main thread only
 * suspends while it runs. temperatureData offers observers a list of the same row type.
 */
package app.temperature

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.TemperatureData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class TemperatureViewModel(application: Application) : BaseViewModel(application) {

    private val repository: RemoteRepository by lazy {
        RemoteRepository()
    }
    
    var temperatureData = MutableLiveData<List<TemperatureData>>()

    /**
     * Returns an empty list when no row matches, and runs the query on Dispatchers.IO so the
     * database read stays off the main thread.
     */
    suspend fun fetchTemperatures(startTime: Long, endTime: Long, userId: String): List<TemperatureData> {
        return withContext(Dispatchers.IO) {
            LocalTemperatureDataStore.fetchInRange(startTime, endTime, userId)
        }
    }

    object LocalTemperatureDataStore {
        /** Both bounds are inclusive epoch seconds compared against create_time; only userId's rows. */
        fun fetchInRange(startTime: Long, endTime: Long, userId: String): List<TemperatureData> {
            // The three values bind in order to the placeholders, so the numeric bounds are passed
            // as strings.
            return LitePal.where(
                "create_time >= ? and create_time <= ? and user_id == ?",
                startTime.toString(),
                endTime.toString(),
                userId
            ).find(TemperatureData::class.java)
        }
    }
}
