/*
 * Passes every observed value unchanged to callback, and each kind value behaves the same.
 */
package json

import androidx.lifecycle.Observer

class CallbackObserver<T>(
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val kind: Int
) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> callback(t)
            1 -> callback(t)
            else -> callback(t)
        }
    }
}
