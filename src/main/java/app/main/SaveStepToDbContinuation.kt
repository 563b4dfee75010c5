/*
 * Saves synced step segments as StepData rows for the logged-in user, then logs success and asks
 * the view model to upload steps. Empty input, segments with neither steps nor calories, a missing
 * user or a failed batch save each end the run before any upload.
 */
package app.main

import com.velraro.watch.model.db.StepData
import com.velraro.watch.network.bean.User
import wearable.bean.SegmentStepBean
import app.util.AppPrefs
import app.observe.JsonUtils
import app.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class SaveStepToDbContinuation(
    private val stepList: List<SegmentStepBean>,
    private val viewModel: MainViewModel
) {
    suspend fun execute() {
        if(stepList.size <= 0) {
            return
        }
        // A segment is kept if either count is positive, so one with 0 steps and 12 calories is
        // still saved.
        val validSteps = stepList.filter { step ->
            step.step > 0 || step.calories > 0
        }
        if(validSteps.size <= 0) {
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
            // Drops segments whose start time already has a row for this user, so a resync adds no
            // duplicates; each segment costs one query.
            val stepDataList = validSteps.filter {
                LitePal.where("user_id == ? and create_time == ?", user.id.toString(), it.startTime.toString()).find(
                    StepData::class.java
                ).isEmpty()
            }.map {
                StepData().apply {
                    user_id = user.id
                    is_upload = false
                    create_time = it.startTime
                    step = it.step
                    calorie = it.calories
                }
            }
            val saved = LitePal.saveAll(stepDataList)
            if(!saved) {
                return
            }
            // Only the success log runs on the main dispatcher, and the upload call that follows
            // runs back on the caller's context.
            withContext(Dispatchers.Main) {
                StepSyncSuccessContinuation().execute()
            }
            viewModel.uploadStep()
        }
    }

    class StepSyncSuccessContinuation {
        suspend fun execute() {
            LogUtils.log("SYNC_STEP_DATA_SUCCESS")
        }
    }
}
