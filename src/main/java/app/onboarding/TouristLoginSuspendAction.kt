/*
 * Runs the tourist login for a phone number on the IO dispatcher and posts the result to
 * touristResult, with touristState set before and after the call.
 */
package app.onboarding

import app.network.coroutines.touristLoginCall
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.LoginResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TouristLoginSuspendAction(private val viewModel: LoginViewModel,private val phone:String ) :
    suspend (CoroutineScope) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override suspend fun invoke(scope: CoroutineScope) {
            // 1: request started
            viewModel.touristState.value=1
            // The result is set before state 2, so an observer of state 2 already finds it in
            // touristResult, while a call that throws leaves the state at 1.
            viewModel.touristResult.value = withContext(Dispatchers.IO) {
                touristLoginCall(phone) as ApiResult<LoginResp>
            }
            // 2: request finished
            viewModel.touristState.value=2
        }

}
