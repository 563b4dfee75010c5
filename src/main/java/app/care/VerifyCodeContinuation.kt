/*
 * Asks the repository for a verification code for the phone number on the IO dispatcher and sets
 * the response into resultLiveData.
 */
package app.care

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CareAccountViewModel.verifyCode(phone: String) {
    resultLiveData.value = withContext(Dispatchers.IO) {
        //添加Dispatchers.IO子线程执行网络请求，避免阻塞主线程
        repository.verifyCode(phone = phone)
    }
}
