/*
 * Requests one of three kinds of care export (health, sleep or sport) for a user, binding,
 * frequency and date range. Each method runs its repository call inside launch and stores the
 * response in its own LiveData, so an observer of one kind never receives another kind's result.
 */
package app.care

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import base.launch
import com.velraro.watch.network.bean.CareExportDataHealthResp
import com.velraro.watch.network.bean.CareExportDataSleepResp
import com.velraro.watch.network.bean.CareExportDataSportResp
import java.util.Date

class CareDateExportViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first access, then reused by all three export methods.
     */
    val repository by lazy {
        RemoteRepository()
    }
    var healthLiveData = MutableLiveData<CareExportDataHealthResp>()
    var sportLiveData = MutableLiveData<CareExportDataSportResp>()
    var sleepLiveData = MutableLiveData<CareExportDataSleepResp>()

    /**
     * The arguments go to the repository unchanged and in the same order.
     */
    fun careDataHealthExport(token: String, mUserId: Int, filterBindingId: Int, frequency: Int, nowStartDate: Date, mCurrentEndDate: Date) {
        launch {
            // Assigning value rather than using postValue means LiveData requires this line to run
            // on the main thread; a later response replaces the earlier one.
            healthLiveData.value = repository.careDataHealthExport(token,mUserId,filterBindingId,frequency,nowStartDate,mCurrentEndDate)
        }
    }

    fun careDataSleepExport(token: String, mUserId: Int, filterBindingId: Int, frequency: Int, nowStartDate: Date, mCurrentEndDate: Date) {
        launch {
            sleepLiveData.value = repository.careDataSleepExport(token,mUserId,filterBindingId,frequency,nowStartDate,mCurrentEndDate)
        }
    }

    fun careDataSportExport(token: String, mUserId: Int, filterBindingId: Int, frequency: Int, nowStartDate: Date, mCurrentEndDate: Date) {
        launch {
            sportLiveData.value = repository.careDataSportExport(token,mUserId,filterBindingId,frequency,nowStartDate,mCurrentEndDate)
        }
    }
}
