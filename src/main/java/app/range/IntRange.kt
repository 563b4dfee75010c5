/*
 * Integer range with step 1 in which all empty ranges are equal to each other and hash to -1.
 */
package app.range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 1..0 is empty because first is greater than last.
         */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
