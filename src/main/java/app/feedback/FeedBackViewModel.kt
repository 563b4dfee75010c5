/*
 * Starts a feedback upload through the inherited launch and exposes the reply.
 * FeedbackUploadCoroutine does the network work and writes the response into uploadResult for
 * observers.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.media.picker.PickedMedia
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.network.bean.BaseResp

class FeedBackViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access, so nothing is created until something reads it.
     */
    val repository by lazy { RemoteRepository() }

    var uploadResult = MutableLiveData<BaseResp>()

    /** Sends the feedback form (FeedBackClickListener); the reply lands in uploadResult. */
    fun upload(withLog: Boolean, categoryId: Int, contact: String, content: String, images: List<PickedMedia>) =
        launch({ FeedbackUploadCoroutine(this@FeedBackViewModel, withLog, categoryId, content, contact, images) })

}
