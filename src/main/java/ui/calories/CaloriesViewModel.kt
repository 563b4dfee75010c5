package ui.calories

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.velraro.watch.model.db.StepData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class CaloriesViewModel(application: Application) : BaseViewModel(application) {

    /** The step records of the range shown; each carries the calories of its reading. */
    val stepData = MutableLiveData<List<StepData>>()

    /**
     * Both bounds are inclusive epoch seconds compared against create_time; only userId's rows.
     */
    suspend fun asyncGetLocalStepData(startTime: Long, endTime: Long, userId: String): List<StepData> =
        withContext(Dispatchers.IO) {
            LitePal.where(
                "create_time >= ? and create_time <= ? and user_id == ?",
                startTime.toString(),
                endTime.toString(),
                userId
            ).find(StepData::class.java)
        }
}
