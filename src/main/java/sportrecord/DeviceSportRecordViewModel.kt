/*
 * Reads pages of locally stored SportData rows through LitePal and turns each page into a
 * DeviceSportRecordResp for the record list. asyncGetSportRecord runs on the IO dispatcher, so it
 * must be awaited from a coroutine. It picks one of four queries depending on whether a sport type
 * filter and a time window are given. It then sums the fetched rows into a header and maps each
 * row to a list item. The fields page, recordsLiveData, loadingState and currentRecord hold state
 * for the observing screen; the query offset comes from the page argument, not from the page
 * field.
 */
package sportrecord

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.coroutines.RemoteRepository
import base.BaseViewModel
import com.velraro.watch.model.db.SportData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class DeviceSportRecordViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy { RemoteRepository() }
    /**
     * Used both as the row limit and as the offset step, so each page holds at most 10 rows.
     */
    val pageSize = 10
    var page = 0
    var recordsLiveData = MutableLiveData<DeviceSportRecordResp?>()
    val loadingState = MutableLiveData<Int>()
    var currentRecord: DeviceSportRecordResp? = null

    suspend fun asyncGetSportRecord(
        sportType: Int,
        page: Int,
        startTime: Long,
        endTime: Long,
        userId: String
    ): DeviceSportRecordResp = withContext(Dispatchers.IO) {
        // The page argument shadows the page field; for example, page 2 gives offset 20, which is
        // rows 21 to 30 newest first.
        val offset = page * pageSize
        val sportRecords =
            if (sportType == 0) {
                // Both bounds at zero means no time window; otherwise both bounds are inclusive
                // and compared against create_time.
                if (startTime == 0L && endTime == 0L) {
                    LitePal.select("create_time", "type", "step", "calorie", "distance", "duration")
                        .where("user_id == ?", userId).limit(pageSize).offset(offset)
                        .order("create_time desc").find(SportData::class.java)
                } else {
                    LitePal.select("create_time", "type", "step", "calorie", "distance", "duration")
                        .where(
                            "create_time >= ? and create_time <= ? and user_id == ?",
                            startTime.toString(), endTime.toString(), userId
                        ).limit(pageSize).offset(offset).order("create_time desc")
                        .find(SportData::class.java)
                }
            } else {
                // Like the sportType 0 queries, these two order by create_time descending.
                if (startTime == 0L && endTime == 0L) {
                    LitePal.select("create_time", "type", "step", "calorie", "distance", "duration")
                        .where("user_id == ? and type == ?", userId, (sportType - 1).toString())
                        .limit(pageSize).offset(offset)
                        .order("create_time desc")
                        .find(SportData::class.java)
                } else {
                    LitePal.select("create_time", "type", "step", "calorie", "distance", "duration")
                        .where(
                            "create_time >= ? and create_time <= ? and user_id == ? and type == ?",
                            startTime.toString(),
                            endTime.toString(),
                            userId,
                            (sportType - 1).toString()
                        ).limit(pageSize).offset(offset).order("create_time desc")
                        .find(SportData::class.java)
                }
            }

        val sportRecordBean: DeviceSportRecordResp
        val sportRecordItemBeans = ArrayList<DeviceSportRecordItem>()

        // An empty page still yields a response, with an all-zero header and an empty list, so
        // observers never receive null from here.
        if (sportRecords.size == 0) {
            sportRecordBean = DeviceSportRecordResp(DeviceSportRecordHeader(0, 0, 0, 0), sportRecordItemBeans)
        } else {
            // The totals cover only the rows of this page, not the whole range; for example, three
            // rows with 100, 200 and 50 calories give calo 350 and count 3.
            var totalCount = 0
            var totalCal = 0
            var totalDuration = 0
            var totalDistance = 0
            sportRecords.forEach {
                totalCount++
                totalCal += it.calorie
                totalDuration += it.duration
                totalDistance += it.distance
                sportRecordItemBeans.add(
                    DeviceSportRecordItem(
                        it.id.toLong(),
                        it.calorie,
                        it.duration,
                        it.distance,
                        it.step,
                        it.create_time.toInt(),
                        it.type
                    )
                )
            }

            sportRecordBean = DeviceSportRecordResp(
                DeviceSportRecordHeader(totalCal, totalCount, totalDuration, totalDistance),
                sportRecordItemBeans
            )
        }
        return@withContext sportRecordBean
    }
}
