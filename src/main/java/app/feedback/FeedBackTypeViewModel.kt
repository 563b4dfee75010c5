/*
 * Holds state for the feedback category screen: a lazily created RemoteRepository and the category
 * list that FeedbackCategoryCoroutine publishes.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.FeedbackCategoryResp

class FeedBackTypeViewModel(application: Application) : BaseViewModel(application) {

    val repository by lazy { RemoteRepository() }

    var categoryData = MutableLiveData<List<FeedbackCategoryResp>>()

}
