/*
 * Loads the current user's nucleic code config from the LitePal database, creating it on first
 * use, and publishes it through LiveData. The user id comes from JSON cached in AppPrefs; without
 * a stored user nothing is published.
 */
package app.nucleic

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.coroutines.RemoteRepository
import app.observe.JsonUtils
import app.util.AppPrefs
import base.BaseViewModel
import com.velraro.watch.model.db.config.NucleicCodeConfig
import com.velraro.watch.network.bean.User
import kotlinx.coroutines.launch
import org.litepal.LitePal

class NucleicAcidViewModel(application: Application) : BaseViewModel(application) {
  val repository: Lazy<RemoteRepository?> = lazy {
    RemoteRepository()
  }

  val config: MutableLiveData<NucleicCodeConfig> = MutableLiveData()

  /**
   * Loads the current user's config, creating and saving a new one when none exists
   */
  fun getNucleicCodeConfig() {
    viewModelScope.launch {
      val newValue = AppPrefs.userInfo
      val user = if (newValue.isNullOrEmpty()) {
        null
      } else {
        JsonUtils.fromJson(newValue, User::class.java)
      }
      // Returning here leaves config untouched, so observers keep whatever value they already had.
      if (user == null) {
        return@launch
      }
      val userId: String = user.id.toString()
      var nucleicCodeConfig: NucleicCodeConfig? =
        LitePal.where("userId == ?", userId).findFirst(NucleicCodeConfig::class.java)
      if (nucleicCodeConfig == null) {
        nucleicCodeConfig = NucleicCodeConfig()
        // The id is text for the query and converted back for the column; toInt throws
        // NumberFormatException if that text is not a valid Int.
        nucleicCodeConfig.userId = userId.toInt()
        nucleicCodeConfig.save()
      }
      // Setting value directly is allowed because viewModelScope runs on the main thread.
      config.value = nucleicCodeConfig
    }
  }
}
