/*
 * Handles an exception from the tourist login by setting touristState to the failure code.
 */
package app.onboarding

class TouristLoginErrorAction(private val viewModel: LoginViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        // 3: request failed
        viewModel.touristState.value=3
    }
}
