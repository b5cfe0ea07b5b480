/*
 * Supplies a ThreadLocalRandomSource through createFactory. defaultRandom goes through
 * createFactory too, so each call returns a new source, and a subclass can change the source by
 * overriding createFactory. instance is the shared default.
 */
package platform

import app.errors.ThrowableSuppressor
import random.RandomSource
import random.ThreadLocalRandomSource

/**
 * The platform implementation in use: its random source is the thread-local one of the JDK.
 */
open class RandomPlatform : ThrowableSuppressor() {
    override fun createFactory(): RandomSource = ThreadLocalRandomSource()

    fun defaultRandom(): RandomSource = createFactory()

    companion object {
        @JvmField
        val instance: RandomPlatform = RandomPlatform()
    }
}
