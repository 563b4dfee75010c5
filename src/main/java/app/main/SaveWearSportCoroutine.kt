package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.SportBean

/** Saves one watch sport session on Dispatchers.IO; execute returns when the save is done. */
class SaveWearSportCoroutine(
    private val viewModel: MainViewModel,
    private val sport: SportBean
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) { SaveWearSportContinuation(sport, viewModel).execute() }
    }
}
