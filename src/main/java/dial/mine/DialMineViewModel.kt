/*
 * Holds a repository created on first access and the section list that MyDialDataLoader fills and
 * the fragment observes.
 */
package dial.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dial.DialSection
import app.network.coroutines.RemoteRepository
import base.BaseViewModel

class DialMineViewModel(application: Application) : BaseViewModel(application) {
    val repository by lazy { RemoteRepository() }
    var dialList = MutableLiveData<List<DialSection>?>()
}
