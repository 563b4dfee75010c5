/*
 * Lazily builds a view binding on first read and caches it until the owner's lifecycle is
 * destroyed, then clears the cache on a later main-looper pass so the next read builds a fresh
 * one. getValue stores the owner, subscribes the one shared observer and calls viewBinder;
 * onDestroy unsubscribes, forgets the owner and posts the reset. Subclasses choose which
 * LifecycleOwner governs the cache.
 */
package com.velraro.watch.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

abstract class ViewBindingProperty<R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T
) {

    private var cachedValue: T? = null

    private var ownerRef: R? = null

    private val lifecycleObserver = ClearOnDestroyLifecycleObserver()

    abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    operator fun getValue(thisRef: R, property: KProperty<*>): T = cachedValue ?: run {
        ownerRef = thisRef
        val lifecycleOwner = getLifecycleOwner(thisRef)
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Already destroyed: drop the binding again on the next main loop pass
            mainHandler.post(Runnable { cachedValue = null })
        } else {
            lifecycle.addObserver(lifecycleObserver)
        }
        viewBinder(thisRef).also { cachedValue = it }
    }

    inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            // A null ownerRef makes a repeated destroy callback do nothing.
            ownerRef?.let { ref ->
                ownerRef = null
                getLifecycleOwner(ref).lifecycle.removeObserver(lifecycleObserver)
                // Posted rather than immediate, so the binding stays readable for the rest of this
                // destroy pass.
                mainHandler.post(Runnable { cachedValue = null })
            }
        }
    }

    private companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
