/*
 * Draws values from a Random held in storage, cast on each call.
 */
package random

import java.util.Random

class StoredRandomSource : BaseRandomSource() {
    /**
     * Holds the random instance.
     */
    val storage: Storage = Storage()

    override fun getRandom(): Random {
        return storage.get() as Random
    }
}
