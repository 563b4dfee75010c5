/*
 * Runs saveHeartRateToDb with the given readings and view model on the IO dispatcher, suspending
 * the calling coroutine until it returns.
 */
package app.main

import wearable.bean.HeartRateData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveHeartRateContinuation(
    private val viewModel: MainViewModel,
    private val heartRateList: List<HeartRateData2>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            saveHeartRateToDb(heartRateList, viewModel)
        }
    }
}
