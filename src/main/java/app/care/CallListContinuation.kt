/*
 * Runs the call-list request on the IO dispatcher and then sets its result into callListLiveData
 * on the caller's context.
 */
package app.care

import app.network.coroutines.getCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CareAccountViewModel.getCallList(token: String) {
    callListLiveData.value = withContext(Dispatchers.IO) {
        getCall(token)

    }
}
