package app.care

import app.network.coroutines.CareBindingCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CareAccountViewModel.careBinding(
    nickname: String,
    friendPhone: String,
    mode: Int,
    pic: String
) {
    // The request runs on IO, and value is assigned after returning, so callers must be on the
    // main thread.
    apiResultLiveData.value = withContext(Dispatchers.IO) {
        app.network.coroutines.CareBindingCall(
            nickname,
            friendPhone,
            mode,
            pic
        )
    }
}
