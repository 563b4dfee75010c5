/*
 * Fetches the next page of records for the stored user, appends its items to the list that
 * InitDataLoader stored, and reposts that list. The page counter is advanced before the request,
 * so a failure leaves it one page ahead until LoadMoreErrorHandler reverts it.
 */
package sportrecord

import app.observe.JsonUtils
import app.util.AppPrefs as Settings2
import com.velraro.watch.network.bean.User

class LoadMoreLoader(
    private val viewModel: DeviceSportRecordViewModel,
    private val sportType: Int,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun invoke() {
        val userInfoString = Settings2.userInfo
        val userInfo =
            if (userInfoString.isNullOrEmpty()) null else JsonUtils.fromJson(
                userInfoString,
                User::class.java
            )
        if (userInfo == null) {
            return
        }
        // 5: next page is loading
        viewModel.loadingState.value = 5
        viewModel.page++
        val sportRecordBean: DeviceSportRecordResp = viewModel.asyncGetSportRecord(sportType, viewModel.page, startTime, endTime, userInfo.id.toString())
        // 6: next page loaded
        viewModel.loadingState.value = 6
        // If currentRecord is null, the fetched items are dropped, but the null value is still
        // posted.
        viewModel.currentRecord?.list?.addAll(sportRecordBean.list)
        // A page shorter than pageSize marks the end: with pageSize 20 and 12 items returned, the
        // state becomes 8.
        viewModel.recordsLiveData.value = viewModel.currentRecord
        // 判断是否最后一页
        if (viewModel.pageSize > sportRecordBean.list.size) {
            // 8: no more pages
            viewModel.loadingState.value = 8
        }
    }
}
