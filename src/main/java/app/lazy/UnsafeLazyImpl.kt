/*
 * Computes a value on first read and caches it, with no lock or volatile field. Concurrent first
 * reads can therefore each run the initializer.
 */
package app.lazy

import kotlin.jvm.functions.Function0
import java.io.Serializable

class UnsafeLazyImpl<out T>(initializer: Function0<T>) : Lazy<T>, Serializable {
    private var initializer: Function0<T>? = initializer
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                // A throwing initializer leaves the field unset, so the next read runs it again.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."
}
