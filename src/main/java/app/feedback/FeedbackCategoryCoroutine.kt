package app.feedback

import app.network.coroutines.FeedbackCategoryRequest
import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackCategoryCoroutine(
    viewModel: FeedBackTypeViewModel,
) {
    // Must be called on the main thread: the value is set after withContext returns to the caller.
    val result = viewModel.categoryData
    // A missing token is sent as an empty string.
    val token = AppPrefs.token ?: ""
    val response =
        withContext(Dispatchers.IO) {
            FeedbackCategoryRequest(token)
        }
    result.value = response.apiData()
}
