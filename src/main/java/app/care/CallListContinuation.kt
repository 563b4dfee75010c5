package app.care

import app.network.coroutines.GetCallTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CareAccountViewModel.getCallList(phone: String) {
    // The result replaces the whole list; setting value requires the main thread.
    callListLiveData.value = withContext(Dispatchers.IO) {
        app.network.coroutines.GetCallTask(
            phone
        )

    }
}
