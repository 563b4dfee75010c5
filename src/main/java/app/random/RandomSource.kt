/*
 * Abstract integer random source with a shared default instance. DefaultRandom has no generator of
 * its own and forwards every call to implementation. PlatformSupport creates implementation once,
 * when the companion is initialized.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt2(): Int
    abstract fun nextIntBounded(bound: Int): Int

    companion object {
        val defaultRandom: DefaultRandom = DefaultRandom()

        // Platform-specific generator that the default instance delegates to
        val implementation: RandomSource = PlatformSupport.instance.createRandom()

    }

    class DefaultRandom : RandomSource(), Serializable {

        override fun nextInt2(): Int {
            return implementation.nextInt2()
        }

        override fun nextIntBounded(bound: Int): Int {
            return implementation.nextIntBounded(bound)
        }
    }
}
