package app.feedback

import media.MediaPickCallback
import app.media.model.MediaItem
import com.velraro.watch.ui.mine.feedback.FeedBackActivity

class ImagePickCallback(val activity: FeedBackActivity):MediaPickCallback<MediaItem> {
    /**
     * Replaces rather than appends: a null selection leaves images empty, and a null element
     * throws.
     */
    override fun onSelected(selectedMediaItems: ArrayList<MediaItem>?) {
        activity.images.clear()
        selectedMediaItems?.forEach {
            activity.images.add(it!!)
        }
        activity.updateImages(activity.images)
    }

    /**
     * Cancelling keeps the previous images untouched.
     */
    override fun onCancel() {

    }
}
