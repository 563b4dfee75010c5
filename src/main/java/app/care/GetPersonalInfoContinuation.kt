/*
 * Suspends while fetching personal info for careId into personalInfoLiveData.
 */
package app.care

suspend fun CareDetailViewModel.getPersonalInfo(careId: String) {
    personalInfoLiveData.value = repository.getPersonalInfo(careId)

}
