/*
 * Turns one synced workout into a SportData row for the logged-in user and, once it is saved, asks
 * the view model to upload workouts. A workout with no steps, or one arriving with no stored user,
 * is dropped. Per-sample details are serialized with Gson into a JSON string on the row.
 */
package app.main

import com.google.gson.Gson
import com.velraro.watch.model.SportDetailData
import com.velraro.watch.model.db.SportData
import com.velraro.watch.network.bean.User
import wearable.bean.SportBean
import app.util.AppPrefs
import app.observe.JsonUtils

class SaveWearSportContinuation(private val sportData: SportBean, private val viewModel: MainViewModel) {
    suspend fun execute() {
        // A workout with zero steps is ignored even if it has distance or calories.
        if(sportData.totalStep <= 0) {
            return
        }
        val userInfoStr = AppPrefs.userInfo
        val user = if (userInfoStr.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(userInfoStr, User::class.java)
        }
        if(user == null) {
            return
        } else {
            val sportData2 = SportData().apply {
                user_id = user.id
                create_time = sportData.startTime
                is_upload = false
                type = sportData.type
                step = sportData.totalStep
                calorie = sportData.totalCalories
                distance = sportData.totalDistance
                // The raw difference of end and start times in the watch's unit, narrowed to Int:
                // for example, a start of 1000 and an end of 1600 give 600.
                duration = (sportData.endTime - sportData.startTime).toInt()
                // An empty detail list stores an empty string rather than an empty JSON array.
                if (sportData.sportDetailList.size > 0) {
                    val sportDetailDataList = ArrayList<SportDetailData>()
                    for (sportDetail in sportData.sportDetailList) {
                        val sportDetailData = SportDetailData().apply {
                            create_time = sportDetail.stamp
                            step = sportDetail.steps
                            distance = sportDetail.distance
                            heart_rate = sportDetail.heartRate
                        }
                        sportDetailDataList.add(sportDetailData)
                    }
                    val sportDetailDataStr = Gson().toJson(sportDetailDataList)
                    sport_detail_list = sportDetailDataStr
                } else {
                    sport_detail_list = ""
                }
            }
            val result = sportData2.save()
            if(!result) {
                return
            }
            // Reached only after a successful save.
            viewModel.uploadWearSport()
        }
    }
}
