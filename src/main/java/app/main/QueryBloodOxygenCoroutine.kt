package app.main

import com.velraro.watch.model.db.BloodOxygenData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal

@DebugMetadata(
    c = "com.velraro.watch.ui.MainViewModel\$asyncGetBloodOxygenData\$2",
    f = "MainViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class QueryBloodOxygenCoroutine(
    private val userId: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Any?): Any {
        ResultKt.throwOnFailure(result)
        // Reads only the blood_oxygen column of every row for this user, with no time filter. The
        // list found is the coroutine's result value.
        return LitePal.select("blood_oxygen").where("user_id == ?", userId)
            .find(BloodOxygenData::class.java)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        QueryBloodOxygenCoroutine(userId, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<*>) as QueryBloodOxygenCoroutine).invokeSuspend(Unit)
}
