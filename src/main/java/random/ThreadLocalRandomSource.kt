/*
 * Draws values from the calling thread's own ThreadLocalRandom.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandomSource() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
