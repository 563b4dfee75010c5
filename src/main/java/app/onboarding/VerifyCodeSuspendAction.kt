/*
 * Sends a verification code on the IO dispatcher and puts the response in the view model's
 * baseResult.
 */
package app.onboarding

import app.network.coroutines.verifyCode
import com.velraro.watch.network.bean.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyCodeSuspendAction(private val viewModel: LoginViewModel, private val code: String) :
    suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The assignment runs back in the caller's context after the IO work ends.
            viewModel.baseResult.value = withContext(Dispatchers.IO) {
                verifyCode(code) as BaseResp
            }
        }
}
