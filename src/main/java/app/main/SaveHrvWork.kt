/*
 * Runs saveHrvToDb on the IO dispatcher, so the suspended caller waits until the Hrv records are
 * handled.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.ListItemC

internal suspend fun saveHrvWork(
    viewModel: MainViewModel,
    records: List<ListItemC>
) {
    withContext(Dispatchers.IO) { saveHrvToDb(records, viewModel) }
}
