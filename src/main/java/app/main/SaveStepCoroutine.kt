package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wearable.bean.SegmentStepBean

@DebugMetadata(c = "com.velraro.watch.ui.MainViewModel\$saveStepToDB\$1", f = "MainViewModel.kt", l = [683], m = "invokeSuspend")
class SaveStepCoroutine(
    private val viewModel: HealthSyncViewModel,
    private val steps: List<SegmentStepBean>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    /**
     * The step save itself runs on Dispatchers.IO. This coroutine only waits for it and then
     * returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // Set before switching, so a suspended withContext resumes into branch 1, which
                // only rethrows a failure.
                this.label = 1
                if (withContext(Dispatchers.IO, SaveStepToDbContinuation(steps, viewModel, null)) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each call gets a new instance over the same viewModel and steps.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveStepCoroutine(viewModel, steps, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2 as Continuation<*>) as SaveStepCoroutine).invokeSuspend(Unit)
}
