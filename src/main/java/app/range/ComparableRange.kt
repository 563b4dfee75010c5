/*
 * Inclusive range between two Comparable bounds, with a membership test, an emptiness test and
 * value equality.
 */
package app.range

open class ComparableRange<T : Comparable<T>>(
        val start: T,
        val endInclusive: T
) : ClosedRange<T> {

    fun contains(value: T): Boolean = value >= start && value <= endInclusive

    fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, so 5..1 equals 9..2, and hashCode
        // returns -1 for all of them to match.
        return other is ComparableRange<*> && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
