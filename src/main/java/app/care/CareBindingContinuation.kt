/*
 * Sends the care-binding request on the IO dispatcher and sets the result into apiResultLiveData.
 */
package app.care

import app.network.coroutines.careBindingCall
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CareAccountViewModel.careBinding(
    token: String,
    phone: String,
    callId: Int,
    verifyCode: String
) {
    // The cast fixes only the generic type at compile time, so a wrong payload type fails later,
    // when the value is read, not here.
    @Suppress("UNCHECKED_CAST")
    apiResultLiveData.value = withContext(Dispatchers.IO) {
        careBindingCall(token, phone, callId, verifyCode)
    } as ApiResult<BaseResp>
}
