/*
 * Fetches the feedback categories on the IO dispatcher using the saved login token, then publishes
 * the decoded list into the type view model's categoryData.
 */
package app.feedback

import app.network.coroutines.feedbackCategoryRequest
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.FeedbackCategoryResp
import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackCategoryCoroutine(
    viewModel: FeedBackTypeViewModel,
) {
    val result = viewModel.categoryData
    // A missing token is sent as an empty string.
    val token = AppPrefs.token ?: ""
    @Suppress("UNCHECKED_CAST")
    val response =
        withContext(Dispatchers.IO, feedbackCategoryRequest(token)) as ApiResult<List<FeedbackCategoryResp>>
    result.value = response.apiData()
}
