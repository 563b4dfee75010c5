package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.HrvItem

internal suspend fun saveHrvWork(
    viewModel: MainViewModel,
    records: List<HrvItem>
) {
    // Runs the save on the IO dispatcher and suspends until it ends.
    withContext(Dispatchers.IO, SaveHrvCoroutine(records, viewModel))
}
