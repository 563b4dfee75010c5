package app.main

import com.velraro.watch.model.db.HeartRateData
import com.velraro.watch.network.bean.User
import app.observe.JsonUtils
import app.sync.SyncLogger
import app.util.AppPrefs
import app.util.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import wearable.bean.HeartRateData2

@DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$aysncSaveHeartRateToDB\$2", f = "MainViewModel.kt", l = [198, 201], m = "invokeSuspend")
class SaveHeartRateCoroutine(
    private val heartRates: List<HeartRateData2>,
    private val viewModel: HealthSyncViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    /**
     * Label 0 filters, dedupes and saves the samples. Label 1 resumes after the main-thread
     * success log, and label 2 resumes after the upload.
     */
    override fun invokeSuspend(result: Any?): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // An empty list ends here with nothing saved and no upload.
                if (heartRates.size <= 0) {
                    return Unit
                }
                val heartRates2 = heartRates
                val arrayList = ArrayList<HeartRateData2>()
                for (heartRate in heartRates2) {
                    if (heartRate.heartRate > 0) {
                        arrayList.add(heartRate)
                    }
                }
                // Samples with heartRate of zero or below are dropped; if none remain, nothing is
                // saved.
                if (arrayList.size <= 0) {
                    return Unit
                }
                val userJson = AppPrefs.userInfo
                val user2 = if (userJson == null || userJson.isEmpty()) {
                    null
                } else {
                    JsonUtils.fromJson(userJson, User::class.java)
                }
                // With no stored or parseable user there is no id to attach, so the whole batch is
                // skipped.
                if (user2 == null) {
                    return Unit
                }

                val firstTime = arrayList[0].time
                var startTime = firstTime
                var endTime = firstTime
                var arrayList2: ArrayList<HeartRateData>? = ArrayList()

                for (heartRateCollect in arrayList) {
                    // A sample counts as already stored when a row for this user lies within 60 of
                    // its time. For example, time 1000 matches any row from 940 to 1060.
                    val find = LitePal.where("user_id == ? and create_time >= ? and create_time <= ?",
                        user2.getId().toString(),
                        (heartRateCollect.time - 60).toString(),
                        (heartRateCollect.time + 60).toString()
                    ).find(HeartRateData::class.java)

                    if (find.isEmpty()) {
                        val heartRateDB = HeartRateData()
                        heartRateDB.user_id = user2.getId()
                        heartRateDB.is_upload = false
                        heartRateDB.create_time = heartRateCollect.time
                        heartRateDB.heart_rate = heartRateCollect.heartRate
                        arrayList2!!.add(heartRateDB)
                    }

                    // startTime and endTime track the earliest and latest sample time and are only
                    // used in the log below.
                    if (heartRateCollect.time <= startTime) {
                        startTime = heartRateCollect.time
                    }
                    if (heartRateCollect.time >= endTime) {
                        endTime = heartRateCollect.time
                    }
                }

                LogUtils.log("startTime=$startTime,endTime=$endTime")

                // A failed save returns here, so neither the success log nor the upload runs.
                if (!LitePal.saveAll(arrayList2!!)) {
                    return Unit
                }
                // The label is set before the call, so a suspended withContext resumes into branch
                // 1.
                this.label = 1
                // The success marker is logged on Dispatchers.Main.
                if (withContext(Dispatchers.Main, SaveHeartRateCoroutine.SyncHeartRateSuccess(null)) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            2 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // 只有在成功保存到数据库后才尝试上传
        this.label = 2
        // Label 2 is set first, so resuming after a suspended upload just returns Unit.
        if (viewModel.uploadHeartRate(this) === coroutineSingletons) {
            return coroutineSingletons
        }
        return Unit
    }

    /**
     * Builds a fresh instance bound to the completion; invoke then runs it from label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveHeartRateCoroutine(heartRates, viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<*>) as SaveHeartRateCoroutine).invokeSuspend(Unit)

    @DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$aysncSaveHeartRateToDB\$2\$1", f = "MainViewModel.kt", l = [], m = "invokeSuspend")
    class SyncHeartRateSuccess(
        continuation: Continuation<Any?>?
    ) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

        override fun invokeSuspend(result: Any?): Any {
            ResultKt.throwOnFailure(result)
            SyncLogger.log("SYNC_HEART_DATA_SUCCESS")
            return Unit
        }

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
            SyncHeartRateSuccess(completion as Continuation<Any?>) as Continuation<Unit>

        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
            (create(p1, p2 as Continuation<*>) as SyncHeartRateSuccess).invokeSuspend(Unit)
    }
}
