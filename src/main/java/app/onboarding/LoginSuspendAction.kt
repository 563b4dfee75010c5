package app.onboarding

import app.network.coroutines.LoginCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginSuspendAction(private val viewModel: LoginViewModel, private val username: String, private val password: String) {
    suspend fun invoke() {
        // The call runs on IO; loginResult is set back on the caller's dispatcher.
        viewModel.loginResult.value = withContext(Dispatchers.IO) {
            app.network.coroutines.LoginCall(username, password)
        }

    }
}
