/*
 * Builds a lazy value backed by SynchronizedLazyImpl, which locks on itself.
 */
package app.lazy

import kotlin.jvm.functions.Function0

public fun <T> lazy(initializer: Function0<T>): Lazy<T> = SynchronizedLazyImpl(initializer)
