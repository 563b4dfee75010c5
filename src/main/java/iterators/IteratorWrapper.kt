/*
 * A sequence that hands back the same iterator on each call, so its items are consumed once.
 */
package iterators

class IteratorWrapper<T>(val iterator: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
