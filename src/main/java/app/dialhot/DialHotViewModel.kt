/*
 * Holds the lazily created remote repository and the dial section list that MarketDataLoader fills
 * and the fragment observes.
 */
package app.dialhot

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dial.DialSection
import app.network.coroutines.RemoteRepository
import base.BaseViewModel

class DialHotViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    var dialList = MutableLiveData<List<DialSection>>()

}
