/*
 * Holds clock-edit screen state: a repository created on first use and LiveData carrying the
 * chosen clock config, or null.
 */
package app.clock

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.BravaZoConfig

class ClockEditViewModel(application: Application) : BaseViewModel(application) {
    val repository by lazy {
        RemoteRepository()
    }
    var clockConfig = MutableLiveData<BravaZoConfig?>()
}
