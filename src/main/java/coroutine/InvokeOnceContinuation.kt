/*
 * The suppression lets this file extend the coroutine runtime's internal
 * RestrictedContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Invokes the block once with the receiver, then hands back the result it is resumed with.
class InvokeOnceContinuation(
    completion: Continuation<Any?>,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label = 0

    /**
     * Label 0 rethrows a failed start result, then runs block with this as its continuation. If
     * block suspends, the later resume takes label 1 and returns that result or rethrows its
     * exception. A third call errors.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
