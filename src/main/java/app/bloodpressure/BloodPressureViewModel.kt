/*
 * Holds the record list that the chart pages observe, and reads stored blood pressure rows from
 * LitePal off the main thread.
 */
package app.bloodpressure

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.velraro.watch.model.db.BloodPressureData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class BloodPressureViewModel(application: Application) : BaseViewModel(application) {

    val bloodPressureList = MutableLiveData<List<BloodPressureData>>()

    /**
     * Both bounds are inclusive epoch seconds compared against create_time; only userId's rows.
     */
    suspend fun asyncGetLocalBloodPressureData(startTime: Long, endTime: Long, userId: String): List<BloodPressureData> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher. The three values bind in order to the placeholders, so
            // the day range 1000..87399 matches times 1000 and 87399.
            LitePal.where(
                "create_time >= ? and create_time <= ? and user_id == ?",
                startTime.toString(),
                endTime.toString(),
                userId
            ).find(BloodPressureData::class.java)
        }
}
