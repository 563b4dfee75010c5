/*
 * Runs savePressures on the IO dispatcher, so the suspended caller resumes only after the pressure
 * records are handled.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.ListItemE

internal suspend fun savePressureWork(
    viewModel: MainViewModel,
    records: List<ListItemE>
) {
    withContext(Dispatchers.IO) { savePressures(records, viewModel) }
}
