/*
 * Keeps the alarm screen's configurations in clockConfigs, a LiveData that may hold null. The
 * remote repository is created lazily on first use.
 */
package app.clock

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.network.coroutines.RemoteRepository
import com.velraro.watch.model.db.config.BravaZoConfig

class ClockViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }
    var clockConfigs = MutableLiveData<List<BravaZoConfig>?>()

}
