/*
 * Gives BaseRandom whatever Random ThreadRandomStorage returns on each access.
 */
package app.random

import java.util.Random

class ThreadRandom : BaseRandom() {
    private val storage = ThreadRandomStorage()
    override val random: Random
        get() = storage.get()
}
