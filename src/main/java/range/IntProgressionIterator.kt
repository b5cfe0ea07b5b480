/*
 * Walks from start to end in increments of step, ending exactly on end. With start 1, end 7 and
 * step 3 it yields 1, 4 and 7.
 */
package range

import java.util.NoSuchElementException

class IntProgressionIterator(start: Int, private val end: Int, private val step: Int) : IntIterator() {
    /**
     * The iterator is non-empty when start lies at or before end in the step's direction; start 5,
     * end 3 and step 1 yields nothing.
     */
    private var nextExists = if (step > 0) if (start < end || start == end) true else false else if (start > end || start == end) true else false
    private var next = if (nextExists) start else end


    override fun hasNext(): Boolean = nextExists

    override fun nextInt(): Int {
        val value = next
        // Returning end clears the flag, so a further call throws.
        if (value == end) {
            if (!nextExists)
                throw NoSuchElementException()
            nextExists = false
        } else {
            next += step
        }
        return value
    }
}
