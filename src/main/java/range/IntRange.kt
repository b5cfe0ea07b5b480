/*
 * Inclusive integer range with step 1. All empty ranges are equal to one another and hash to -1,
 * whatever their bounds.
 */
package range

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        // Empty ranges compare equal regardless of bounds, so 5..3 equals 1..0.
        return other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        // Empty range instance built when the class is loaded
        init {
            IntRange(1, 0)
        }
    }
}
