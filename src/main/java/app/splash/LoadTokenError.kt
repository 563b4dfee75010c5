package app.splash

/**
 * A failed auto-login (no network, server error) sets state 3, which sends the user to login.
 */
class LoadTokenError(private val viewModel: SplashViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.uiEvent.value = 3
    }
}
