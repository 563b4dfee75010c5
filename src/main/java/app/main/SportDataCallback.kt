/*
 * Receives one synced workout, logs its totals and every detail sample as a single message, then
 * saves it through SaveWearSportCoroutine inside a coroutine on the activity's view model.
 */
package app.main

import com.velraro.watch.ui.MainActivity
import base.launch
import wearable.bean.SportBean
import app.util.LogUtils.log as logi
import callback.ResultCallback

class SportDataCallback(private val activity: MainActivity) : ResultCallback<Any?> {
    override fun result(obj: Any?) {
        val sportData = obj as SportBean
        // All fields are gathered first so that the whole workout appears as one log entry, with
        // one line per detail sample.
        StringBuilder().apply {
            append("同步运动数据")
            append("type=" + sportData.type + ",")
            append("startTime=" + sportData.startTime + ",")
            append("endTime=" + sportData.endTime + ",")
            append("totalStep=" + sportData.totalStep + ",")
            append("totalDistance=" + sportData.totalDistance + ",")
            append("totalCalories=" + sportData.totalCalories + ",")
            append("sportDetailList.size=" + sportData.sportDetailList.size + ", \n")
            for (sportDetail in sportData.sportDetailList) {
                append(sportDetail.toString() + " \n")
            }
            logi(toString())
        }
        activity.viewModel.launch {
            SaveWearSportCoroutine(activity.viewModel, sportData).execute()
        }
    }
}
