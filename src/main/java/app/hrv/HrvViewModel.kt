/*
 * Holds the HRV screen's data and reads locally stored HRV records for a user and time range. The
 * LiveData field is there for the screen to observe.
 */
package app.hrv

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.HrvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HrvViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }

    var hrvData = MutableLiveData<List<HrvData>>()

    /**
     *获取本地hrv
     */
    suspend fun requestHrvData(startTime: Long, endTime: Long, userId: String) =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher so the local read stays off the main thread. The lambda's
            // result becomes this function's return value.
            asyncGetLocalHrvDataLambda(startTime, endTime, userId)
        }
}
