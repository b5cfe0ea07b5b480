package random

import java.util.Random

/**
 * Both methods are final, so subclasses only choose the generator through getRandom.
 */
abstract class BaseRandomSource : RandomSource() {
    final override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    final override fun nextBoundedInt(): Int {
        // Result lies in 0 until Int.MAX_VALUE - 65535, that is 0..2147418111.
        return getRandom().nextInt(Int.MAX_VALUE - 65535)
    }

    /**
     * Returns the [Random] instance of this source.
     *
     * @return the random instance
     */
    abstract fun getRandom(): Random
}
