/*
 * Holds the drink-water reminder screen's state: a lazily built RemoteRepository and a LiveData
 * that carries the reminder config once LoadReminderConfig has loaded it.
 */
package drinkwater

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig

class DrinkWaterReminderViewModel(application: Application) : BaseViewModel(application) {

    val repository: RemoteRepository by lazy { RemoteRepository() }

    var configLiveData = MutableLiveData<DrinkWaterReminderConfig>()
}
