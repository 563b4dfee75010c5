/*
 * Holds the sedentary reminder screen's config in LiveData, which SedentaryConfigLoader fills.
 */
package app.sedentary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.SedentaryReminderConfig

class SedentaryReminderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created only on first access.
     */
    private val repository by lazy {  RemoteRepository() }
    var configLiveData=MutableLiveData<SedentaryReminderConfig>()

}
