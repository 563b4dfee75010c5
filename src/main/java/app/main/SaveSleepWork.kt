/*
 * Saves the sleep records through SaveSleepCoroutine on the IO dispatcher, and the suspended
 * caller resumes after save returns.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.SleepBean

internal suspend fun saveSleepWork(
    viewModel: MainViewModel,
    records: List<SleepBean>
) {
    withContext(Dispatchers.IO) { SaveSleepCoroutine(records, viewModel).save() }
}
