package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.SegmentStepBean

/** Saves the watch's step segments on Dispatchers.IO; execute returns when the save is done. */
class SaveStepCoroutine(
    private val viewModel: MainViewModel,
    private val steps: List<SegmentStepBean>
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) { SaveStepToDbContinuation(steps, viewModel).execute() }
    }
}
