/*
 * Runs saveBodyTemperatureWork with the given readings and view model on the IO dispatcher,
 * suspending the calling coroutine until it returns.
 */
package app.main

import wearable.bean.BodyTemperatureData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBodyTemperatureContinuation(
    private val viewModel: MainViewModel,
    private val temperatureList: List<BodyTemperatureData>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            saveBodyTemperatureWork(temperatureList, viewModel)
        }
    }
}
