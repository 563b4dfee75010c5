/*
 * Holds the heart-monitor config as LiveData, which LoadHeartMonitorConfig fills, and a
 * RemoteRepository built on first access to repository.
 */
package app.heartmonitor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.CaltaRoConfig

class HeartMonitorViewModel(application: Application) : BaseViewModel(application) {
    val repository:RemoteRepository by lazy {
        RemoteRepository()
    }
    var config=MutableLiveData<CaltaRoConfig>()
}
