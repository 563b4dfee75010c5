/*
 * Holds pressure records in LiveData. queryPressure runs LocalPressureQuery on the IO dispatcher
 * and returns to its caller's context, so getLocalPressureData's assignment to value happens back
 * on that caller's dispatcher.
 */
package pressure

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.velraro.watch.model.db.PressureData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PressureViewModel(application: Application) : BaseViewModel(application) {
    val pressureData = MutableLiveData<List<PressureData>>()
    suspend fun queryPressure(startTime: Long, endTime: Long, userId: String) =
        withContext(Dispatchers.IO) {
            LocalPressureQuery(startTime, endTime, userId).query()
        }
}
