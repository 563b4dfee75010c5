/*
 * Typed one-argument function contract that extends the Kotlin runtime's FunctionBase, so it
 * carries an arity.
 */
package functions

import kotlin.jvm.internal.FunctionBase

interface UnaryFunction<P, R> : FunctionBase<R> {
    operator fun invoke(p1: P): R
}
