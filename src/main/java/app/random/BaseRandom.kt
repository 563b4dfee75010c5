/*
 * Implements RandomSource by forwarding both calls to the java.util.Random that a subclass
 * supplies through random.
 */
package app.random

import java.util.Random

abstract class BaseRandom: RandomSource() {
    override fun nextInt2(): Int {
        return random.nextInt()
    }

    override fun nextIntBounded(bound: Int): Int {
        return random.nextInt(bound)
    }

    abstract val random: Random
}
