/*
 * Sets the view model's loading state to mark a failed first-page load.
 */
package sportrecord

class InitDataErrorHandler(private val viewModel: DeviceSportRecordViewModel) {
    suspend fun invoke(e: Exception) {
        // 4: first page failed
        viewModel.loadingState.value = 4
    }
}
