/*
 * Supplies the calling thread's ThreadLocalRandom as a java.util.Random from c.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class CurrentThreadRandomProvider : qe.a_2() {
    override fun c(): Random = ThreadLocalRandom.current()
}
