package iterators

/** Takes an [Sequence] adapts it to [Iterable] */
class IterableAdapter<T>(private val source: Sequence<T>) : Iterable<T> {
    /**
     * Asks the sequence for a new iterator each call; a one-pass source gives one pass only.
     */
    override fun iterator(): Iterator<T> = source.iterator()
}

/** Returns this sequence if it is already a [OnceSequence], otherwise wraps it in one */
fun <T> Sequence<T>.ensureOnce(): Sequence<T> = constrainOnce()
