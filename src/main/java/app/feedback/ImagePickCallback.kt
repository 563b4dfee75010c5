package app.feedback

import app.media.picker.PickedMedia
import com.velraro.watch.ui.mine.feedback.FeedBackActivity

/** Result of the feedback screen's picture selector (FeedBackActivity.onActivityResult, request 21). */
class ImagePickCallback(val activity: FeedBackActivity) {
    /**
     * Replaces the activity's image list with the selection and redraws it. A null selection
     * leaves the list empty, and a null element throws.
     */
    fun onSelected(selectedMediaItems: ArrayList<PickedMedia>?) {
        activity.images.clear()
        selectedMediaItems?.forEach {
            activity.images.add(it!!)
        }
        activity.updateImages(activity.images)
    }

    fun onCancel() {

    }
}
