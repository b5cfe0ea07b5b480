package random

import platform.RandomPlatform
import java.io.Serializable

/**
 * Contract for sources of Int values; implementations choose the generator.
 */
abstract class RandomSource constructor() {
    /**
     * Generates a [Int] value.
     *
     * @return the generated [Int] value
     */
    abstract fun nextInt(): Int

    /**
     * Generates a [Int] value within a certain range.
     *
     * @return the generated bounded [Int] value
     */
    abstract fun nextBoundedInt(): Int

    /**
     * Forwards every call to [SOURCE].
     */
    class DelegatingRandomSource(unused: Int) : RandomSource(), Serializable {
        /**
         * Every call reads SOURCE, so this instance holds no generator state of its own.
         */
        override fun nextInt(): Int {
            return SOURCE.nextInt()
        }

        override fun nextBoundedInt(): Int {
            return SOURCE.nextBoundedInt()
        }
    }

    /**
     * DEFAULT is created before SOURCE, which is safe because it reads SOURCE only when called.
     */
    companion object {
        /**
         * The singleton instance of [RandomSource].
         */
        val DEFAULT = DelegatingRandomSource(0)

        /**
         * The delegating source.
         */
        val SOURCE: RandomSource = RandomPlatform.instance.defaultRandom()
    }
}
