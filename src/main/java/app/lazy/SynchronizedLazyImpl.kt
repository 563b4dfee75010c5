/*
 * Computes a value once on first read and caches it, using double-checked locking. The volatile
 * field lets reads after initialization skip the lock, and the field is checked again under the
 * lock before the initializer runs.
 */
package app.lazy

import kotlin.jvm.functions.Function0
import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: Function0<T>, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: Function0<T>? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    /**
     * With no lock passed in, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, the field stays unset and the initializer is
                    // kept, so the next read retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer after its single run lets whatever it captured be
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
