/*
 * Holds the state for the contact-settings screen: a contacts LiveData that ContactListLoader
 * fills, and a RemoteRepository created on first access.
 */
package app.contact

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.config.ContactData

class ContactSettingViewModel(application: Application) : BaseViewModel(application) {

  val repository: RemoteRepository by lazy { RemoteRepository() }

  var contacts = MutableLiveData<List<ContactData>>()

}
