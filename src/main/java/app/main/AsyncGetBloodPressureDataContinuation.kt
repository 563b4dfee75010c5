/*
 * Resumes the view model's blood-pressure fetch once the awaited work finishes. It stores that
 * work's result and calls fetchBloodPressureData again, passing this object as the continuation.
 */
package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.velraro.watch.ui.MainViewModel", f = "MainViewModel.kt", l = [1314], m = "asyncGetBloodPressureData")
class AsyncGetBloodPressureDataContinuation(
    private val viewModel: HealthSyncViewModel,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and leaves its other bits as they were.
        label = label or Int.MIN_VALUE
        return viewModel.fetchBloodPressureData(null, this)
    }
}
