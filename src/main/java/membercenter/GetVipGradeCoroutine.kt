/*
 * Fetches VIP grades off the main thread using the stored token, marks the grade with id 1 as
 * selected, then posts the list.
 */
package membercenter

import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MemberCenterViewModel.getVipGradeCoroutine() {
    val input = AppPrefs.getToken2() ?: ""
    val data = withContext(Dispatchers.IO) {
        repository.getVipGrade(input)
    }.data
    data?.forEach {
        if(it.id == 1) {
            it.isSelected = true
        }
    }
    vipGradeList.value = data
}
