/*
 * Gathers the token, app version and device version, sends the feedback upload on the IO
 * dispatcher, and posts the reply to the view model's uploadResult.
 */
package app.feedback

import app.media.picker.PickedMedia
import app.network.coroutines.uploadFeedbackRequest
import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackUploadCoroutine(
    viewModel: FeedBackViewModel,
    isAnonymous: Boolean,
    feedbackCategoryId: Int,
    content: String,
    contactInfo: String,
    imageList: List<PickedMedia>?
) {
    val token = AppPrefs.token ?: ""

    val appVersion = viewModel.context.packageManager.getPackageInfo(viewModel.context.packageName, 0).versionName

    val deviceVersion = AppPrefs.deviceVersion ?: ""

    val result = viewModel.uploadResult

    val response =
        withContext(Dispatchers.IO) {
            // A null app version is sent as an empty string, and a null image list as an empty
            // list.
            uploadFeedbackRequest(token,feedbackCategoryId,contactInfo,content,1,appVersion ?: "",deviceVersion,imageList ?: emptyList(),isAnonymous)
        }
    result.value = response
}
