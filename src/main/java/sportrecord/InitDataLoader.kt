/*
 * Loads the first page of sport records for the stored user. It resets the view model's page
 * counter to zero and stores the response as currentRecord, which LoadMoreLoader later appends to,
 * so this loader must run first.
 */
package sportrecord

import app.observe.JsonUtils
import app.util.AppPrefs as Settings2
import com.velraro.watch.network.bean.User

class InitDataLoader(
    private val viewModel: DeviceSportRecordViewModel,
    private val sportType: Int,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun invoke() {
        val userInfoString = Settings2.userInfo
        val userInfo =
            if (userInfoString.isNullOrEmpty()) null else
                JsonUtils.fromJson(userInfoString, User::class.java)
        // Without stored user info, nothing is requested and loadingState keeps its previous
        // value.
        if (userInfo == null) {
            return
        }
        // 2: first page is loading
        viewModel.loadingState.value = 2
        viewModel.page = 0
        val sportRecordBean: DeviceSportRecordResp = viewModel.asyncGetSportRecord(sportType, viewModel.page, startTime, endTime, userInfo.id.toString())
        viewModel.currentRecord = sportRecordBean
        // 3: first page loaded
        viewModel.loadingState.value = 3
        // The same object is posted here and reposted after LoadMoreLoader appends to its list.
        viewModel.recordsLiveData.value = viewModel.currentRecord
    }
}
