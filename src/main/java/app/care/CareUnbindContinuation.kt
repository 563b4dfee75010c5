package app.care

/**
 * Sets LiveData.value directly, so callers must resume on the main thread.
 */
suspend fun CareDetailViewModel.careUnbind(careId: String, bindingId: Int) {
    unbindLiveData.value = repository.careUnbind(careId,bindingId)
}
