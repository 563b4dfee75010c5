package app.main

import com.velraro.watch.model.db.HrvData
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
import wearable.bean.HrvBean

@DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$aysncSaveHrvToDB\$2", f = "MainViewModel.kt", l = [306, 309], m = "invokeSuspend")
class SaveHrvCoroutine(
    private val hrvList: List<HrvBean>,
    private val viewModel: HealthSyncViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    /**
     * Label 0 filters, dedupes and saves the HRV values. Label 1 resumes after the main-thread
     * success log, and label 2 resumes after the upload.
     */
    override fun invokeSuspend(result: Any?): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // An empty list ends here with nothing saved and no upload.
                if (hrvList.size <= 0) {
                    return Unit
                }
                val arrayList = ArrayList<HrvBean>()
                for (hrvCollect in hrvList) {
                    if (hrvCollect.value > 0) {
                        arrayList.add(hrvCollect)
                    }
                }
                // Values of zero or below are dropped; if none remain, nothing is saved.
                if (arrayList.size <= 0) {
                    return Unit
                }
                val userJson = AppPrefs.userInfo
                val user = if (userJson == null || userJson.isEmpty()) {
                    null
                } else {
                    JsonUtils.fromJson(userJson, User::class.java)
                }
                // With no stored or parseable user there is no id to attach, so the batch is
                // skipped.
                if (user == null) {
                    return Unit
                }

                val firstTime = arrayList[0].time
                var startTime = firstTime
                var endTime = firstTime
                var hrvDBList: ArrayList<HrvData>? = ArrayList()

                for (hrvCollect in arrayList) {
                    // A value counts as already stored when a row for this user lies within 60 of
                    // its time. For example, time 500 matches rows from 440 to 560.
                    val find = LitePal.where("user_id == ? and create_time >= ? and create_time <= ?",
                        user.getId().toString(),
                        (hrvCollect.time - 60).toString(),
                        (hrvCollect.time + 60).toString()
                    ).find(HrvData::class.java)

                    if (find.isEmpty()) {
                        val hrvDB = HrvData()
                        // Throws if the parsed user carries no id.
                        hrvDB.user_id = user.getId()!!
                        hrvDB.is_upload = false
                        hrvDB.create_time = hrvCollect.time
                        hrvDB.hrv = hrvCollect.value
                        hrvDBList!!.add(hrvDB)
                    }

                    // startTime and endTime only feed the log line below.
                    if (hrvCollect.time <= startTime) {
                        startTime = hrvCollect.time
                    }
                    if (hrvCollect.time >= endTime) {
                        endTime = hrvCollect.time
                    }
                }

                LogUtils.log("startTime=$startTime,endTime=$endTime")

                // A failed save returns here, so neither the success log nor the upload runs.
                if (!LitePal.saveAll(hrvDBList!!)) {
                    return Unit
                }
                // The label is set before the call, so a suspended withContext resumes into branch
                // 1.
                this.label = 1
                if (withContext(Dispatchers.Main, SaveHrvCoroutine.SyncHrvSuccess(null)) === coroutineSingletons) {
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
        // 只有在成功保存后才执行上传
        this.label = 2
        if (viewModel.uploadHrv(this) === coroutineSingletons) {
            return coroutineSingletons
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveHrvCoroutine(hrvList, viewModel, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<*>) as SaveHrvCoroutine).invokeSuspend(Unit)

    @DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$aysncSaveHrvToDB\$2\$1", f = "MainViewModel.kt", l = [], m = "invokeSuspend")
    class SyncHrvSuccess(
        continuation: Continuation<Any?>?
    ) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

        override fun invokeSuspend(result: Any?): Any {
            ResultKt.throwOnFailure(result)
            SyncLogger.log("SYNC_HRV_DATA_SUCCESS")
            return Unit
        }

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
            SyncHrvSuccess(completion as Continuation<Any?>) as Continuation<Unit>

        override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
            (create(p1, p2 as Continuation<*>) as SyncHrvSuccess).invokeSuspend(Unit)
    }
}
