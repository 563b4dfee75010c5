/*
 * Steps from first toward finalElement by step and yields finalElement last; finalElement must be
 * reachable from first in whole steps.
 */
package app.range

class IntProgressionIterator(
        first: Int,
        private val finalElement: Int,
        private val step: Int
) : IntIterator() {
    private var hasNext: Boolean = if (step > 0) first <= finalElement else first >= finalElement
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching finalElement clears hasNext instead of stepping, so 1 to 5 by step 2 yields 1,
        // 3, 5 and then stops.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
