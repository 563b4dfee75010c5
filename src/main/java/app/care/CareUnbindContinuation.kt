package app.care

/**
 * Sets LiveData.value directly, so callers must resume on the main thread.
 */
suspend fun CareDetailViewModel.careUnbind(careId: String, bindingId: Int) {
    unbindLiveData.value = repository.careUnbind(careId,bindingId)
}

/** For Java callers (CareDetailClickListener): runs careUnbind on the view model's scope. */
fun CareDetailViewModel.launchCareUnbind(careId: String, bindingId: Int) = launch({ careUnbind(careId, bindingId) })
