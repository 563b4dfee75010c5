/*
 * Runs as the body of a coroutine for token auto-login. It sets uiEvent to 1, runs autoLogin on
 * the IO dispatcher, puts the reply in actionEvent, then sets uiEvent to 2.
 */
package app.splash

import app.network.coroutines.autoLogin
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.LoginResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logs in again with the stored token; the reply goes to actionEvent.
 */
class LoadTokenBlock(private val viewModel: SplashViewModel, private val token: String) :
    suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiEvent.value = 1
        viewModel.actionEvent.value = withContext(Dispatchers.IO) {
            autoLogin(token) as ApiResult<LoginResp>
        }
        // If autoLogin throws, this line is skipped and uiEvent never reaches 2.
        viewModel.uiEvent.value = 2
    }
}
