package app.main

import app.util.LogUtils

/**
 * Named coroutine block invoked on successful save of sleep records.
 *
 */
class SyncSleepSuccessCoroutine {

    /**
     * Suspends until completion.
     */
    suspend fun run() {
        // This runs on the main dispatcher because SaveSleepCoroutine calls it inside
        // withContext(Dispatchers.Main).
        LogUtils.log("SYNC_SLEEP_DATA_SUCCESS")
    }
}
