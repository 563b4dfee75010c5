/*
 * Runs saveBloodPressureWork with the given readings and view model on the IO dispatcher,
 * suspending the calling coroutine until it returns.
 */
package app.main

import wearable.bean.BloodPressureData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBloodPressureContinuation(
    private val viewModel: MainViewModel,
    private val bloodPressureList: List<BloodPressureData2>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            saveBloodPressureWork(bloodPressureList, viewModel)
        }
    }
}
