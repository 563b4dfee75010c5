/*
 * Marks a next-page load as failed and decrements the page counter, which LoadMoreLoader advances
 * before its request, so a retry asks for the same page.
 */
package sportrecord

class LoadMoreErrorHandler(private val viewModel: DeviceSportRecordViewModel) {
    suspend fun invoke(e: Exception) {
        viewModel.page--
        // 7: next page failed
        viewModel.loadingState.value = 7
    }
}
