/*
 * Holds the loaded heart rate records for the fragments and reads them from the local LitePal
 * database.
 */
package ui.heartrate

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.velraro.watch.model.db.HeartRateData

import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.litepal.LitePal

class HeartRateViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }
    val heartRateLiveData = MutableLiveData<List<HeartRateData>>()

    suspend fun asyncGetLocalHeartRateData(
        startTime: Long,
        endTime: Long,
        userId: String
    ) = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. Both time bounds are inclusive, and all three arguments fill
        // the ? placeholders as strings, in order.
        LitePal.where(
            "create_time >= ? and create_time <= ? and user_id == ?",
            startTime.toString(),
            endTime.toString(),
            userId
        ).find<HeartRateData>(HeartRateData::class.java)
    }
}
