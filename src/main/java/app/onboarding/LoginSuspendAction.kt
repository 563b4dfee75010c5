/*
 * Runs the username and password login on the IO dispatcher and publishes its result in the view
 * model's loginResult.
 */
package app.onboarding

import app.network.coroutines.loginCall
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.LoginResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginSuspendAction(private val viewModel: LoginViewModel, private val username: String, private val password: String) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The setter runs after withContext returns, back in the caller's context, and LiveData's
        // setValue requires that to be the main thread.
        viewModel.loginResult.value = withContext(Dispatchers.IO) {
            loginCall(username, password) as ApiResult<LoginResp>
        }

    }
}
