package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.PressureItem

internal suspend fun savePressureWork(
    viewModel: MainViewModel,
    records: List<PressureItem>
) {
    // Runs the save on the IO dispatcher and suspends until it ends.
    withContext(Dispatchers.IO, PressureSaveTask(records, viewModel))
}
