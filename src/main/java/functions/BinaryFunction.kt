/*
 * Typed two-argument function contract that extends the Kotlin runtime's FunctionBase, so it
 * carries an arity.
 */
package functions

import kotlin.jvm.internal.FunctionBase

interface BinaryFunction<P1, P2, R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
