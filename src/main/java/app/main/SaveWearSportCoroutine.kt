package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.SportBean

@DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$saveWearSportToDB\$1", f = "MainViewModel.kt", l = [892], m = "invokeSuspend")
class SaveWearSportCoroutine(
    private val viewModel: HealthSyncViewModel,
    private val sport: SportBean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    /**
     * The sport record is saved on Dispatchers.IO. This coroutine only waits for that work and
     * then returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before switching, so a suspended withContext resumes into branch 1, which
                // only rethrows a failure.
                this.label = 1
                val dbResult = withContext(Dispatchers.IO, SaveWearSportToDbContinuation(sport, viewModel, null))
                if (dbResult === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each call gets a new instance over the same viewModel and sport.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveWearSportCoroutine(viewModel, sport, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<*>) as SaveWearSportCoroutine).invokeSuspend(Unit)
}
