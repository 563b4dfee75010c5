/*
 * Suspends while fetching detail for careId and currentMonWrapId into careDetailLiveData.
 */
package app.care

suspend fun CareDetailViewModel.getCareDetailData(careId: String, currentMonWrapId: Int) {
    careDetailLiveData.value = repository.getCareDetailData(careId,currentMonWrapId)
}
