/*
 * An inclusive Int range with step 1, built on IntProgression; start and endInclusive read the
 * progression's first and last.
 */
package app.range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    /**
     * All empty ranges are equal: 5..3 equals 1..0, and hashCode gives -1 for each of them.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * start + endInclusive

    public operator fun contains(value: Int): Boolean = start <= value && value <= endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    public val endInclusive: Int get() = last

    public val start: Int get() = first

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        /**
         * 1..0 is empty because start exceeds endInclusive.
         */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
