/*
 * Fetches a sport type's total distance from the remote repository and publishes it through
 * typeTotalKilo.
 */
package app.sport

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.TypeTotalkiloResp
import kotlinx.coroutines.launch

class SportViewModel(application: Application) : BaseViewModel(application) {

    private val repository by lazy { RemoteRepository() }

    var typeTotalKilo = MutableLiveData<TypeTotalkiloResp>()
    fun getTypeTotalKilo(typeName: String) {
        // Launched in viewModelScope, so the request is cancelled with the ViewModel and the
        // result is set on the main thread.
        viewModelScope.launch {
            typeTotalKilo.value = repository.getTypeTotalKilo(typeName).apiData()
        }
    }
}
