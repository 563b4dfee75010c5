/*
 * View model that keeps the list of followed people as LiveData next to a lazily created
 * repository.
 */
package app.care

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.CareData

class CareListViewModel(application: Application) :
    BaseViewModel(application) {
    val repository by lazy { RemoteRepository() }
    var careList = MutableLiveData<List<CareData>>()
}
