package app.main

/**
 * Suspend block of [MainViewModel]'s app version request: asks the service for the
 * latest version and publishes the result to [MainViewModel.versionUpdateResult].
 */
class FetchVersionUpdate(
    private val viewModel: MainViewModel,
    private val token: String,
    private val versionCode: Int
) {
    suspend fun fetch() {
        // If the service call throws, the previous result stays published.
        viewModel.versionUpdateResult.value = viewModel.getService().getVersionUpdate(token, versionCode)
    }
}
