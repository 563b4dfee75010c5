package app.onboarding

import app.network.coroutines.TouristLoginCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TouristLoginSuspendAction(private val viewModel: LoginViewModel,private val phone:String ) {
        suspend fun invoke() {
            // 1: request started
            viewModel.touristState.value=1
            // If the call throws, state stays at 1 and touristResult keeps its old value.
            viewModel.touristResult.value = withContext(Dispatchers.IO) {
                app.network.coroutines.TouristLoginCall(phone)
            }
            // 2: request finished
            viewModel.touristState.value=2
        }

}
