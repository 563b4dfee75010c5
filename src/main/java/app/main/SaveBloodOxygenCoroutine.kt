package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.ListItemA

/**
 * Named coroutine block that saves blood-oxygen samples on the IO dispatcher.
 *
 */
class SaveBloodOxygenCoroutine(
    private val mainViewModel: MainViewModel,
    private val list: List<ListItemA>
) {

    /**
     * Suspends until completion.
     */
    suspend fun save() {
        // save() returns only after SaveBloodOxygenWork has finished on the IO dispatcher.
        withContext(Dispatchers.IO) { saveBloodOxygenWork(list, mainViewModel) }
    }
}
