package app.onboarding

import app.network.coroutines.VerifyCodeContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyCodeSuspendAction(private val viewModel: LoginViewModel, private val code: String){
        suspend fun invoke() {
            // The network call runs on IO; baseResult is assigned on the caller's dispatcher.
            viewModel.baseResult.value = withContext(Dispatchers.IO) {
                app.network.coroutines.VerifyCodeContinuation(code)
            }
        }
}
