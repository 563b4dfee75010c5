package app.main

/**
 * Suspend block of [MainViewModel]'s firmware update request: asks the service for a
 * firmware update and publishes the result to [MainViewModel.firmwareUpdateResult].
 */
class FetchFirmwareUpdate(
    private val viewModel: MainViewModel,
    private val model: String,
    private val softwareVersion: String,
    private val type: Int,
    private val firmwareVersion: String,
    private val region: String
) {
    suspend fun fetch() {
        // If the service call throws, the assignment never happens and the previous result stays
        // published.
        viewModel.firmwareUpdateResult.value = viewModel.getService().getFirmwareUpdate(model, softwareVersion, type, firmwareVersion, region)
    }
}
