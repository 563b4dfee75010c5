package app.ui.notdisturb

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.velraro.watch.model.db.config.NotDisturbConfig

class NotDisturbViewModel(application: Application) : BaseViewModel(application) {
    /** NotDisturbLoader sets this to the current user's config row. */
    var configData = MutableLiveData<NotDisturbConfig>()
}
