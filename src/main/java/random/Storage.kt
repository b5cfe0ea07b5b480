/*
 * Each thread gets its own Random, so threads never contend for one generator.
 */
package random

import java.util.Random

/**
 * Holds one [Random] per thread, created on the thread's first [get].
 */
class Storage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
