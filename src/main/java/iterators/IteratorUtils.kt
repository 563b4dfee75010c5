/*
 * Views an iterator as a sequence that throws if iterated twice.
 */
package iterators

fun <T> Iterator<T>.asIterable(): Sequence<T> = IteratorWrapper(this).ensureOnce()
