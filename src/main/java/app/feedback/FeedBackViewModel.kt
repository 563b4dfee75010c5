package app.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.BaseResp

class FeedBackViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    /**
     * Holds the raw upload response set by FeedbackUploadCoroutine.
     */
    var uploadResult = MutableLiveData<BaseResp>()

}
