/*
 * Records SQL argument bindings by index and replays them onto another s1.d_2, reusing instances
 * from a shared pool keyed by capacity. obtain hands out the smallest pooled instance with enough
 * room, or a new one, and sets its SQL and bind count. The caller then sets indexes with p, j, n,
 * e or m, replays them with b, and hands the instance back with release. Both pool operations lock
 * the pool map itself.
 */
package app.background.task

import java.util.TreeMap

class PooledQuery private constructor(private val capacity: Int) : s1.e_2, s1.d_2 {
    @Volatile
    private var sql: String? = null

    /**
     * Kind code per index, 1 to 5; a fresh instance holds 0 everywhere, which b skips.
     */
    private val bindTypes : IntArray
    private val longArgs : LongArray
    private val doubleArgs : DoubleArray
    private val stringArgs : Array<String?>
    private val blobArgs : Array<ByteArray?>

    /**
     * How many indexes b replays; this can be lower than capacity when a larger pooled instance is
     * reused.
     */
    private var bindCount = 0
    init {
        // Bind indexes start at 1, so slot 0 stays unused.
        bindTypes = IntArray(capacity + 1)
        longArgs = LongArray(capacity + 1)
        doubleArgs = DoubleArray(capacity + 1)
        stringArgs = arrayOfNulls(capacity + 1)
        blobArgs = arrayOfNulls(capacity + 1)
    }

    override fun a(): String {
        return sql ?: throw IllegalStateException("Required value was null.")
    }

    /**
     * Replays indexes 1 through bindCount in order, reading each value from the array that matches
     * its kind. A reused instance keeps its earlier kinds and values, so every index up to
     * bindCount needs setting again before this runs.
     */
    override fun b(statement: s1.d_2) {
        for (index in 1..bindCount) {
            when (bindTypes[index]) {
                Binary -> statement.p(index)
                Integer64 -> statement.j(index, longArgs[index])
                FloatingPoint -> statement.n(doubleArgs[index], index)
                Text -> statement.e(
                    index, stringArgs[index] ?: throw IllegalArgumentException("Required value was null.")
                )
                Bytes -> statement.m(
                    index, blobArgs[index] ?: throw IllegalArgumentException("Required value was null.")
                )
            }
        }
    }

    override fun p(column: Int) {
        bindTypes[column] = Binary
    }

    override fun j(column: Int, value: Long) {
        bindTypes[column] = Integer64
        longArgs[column] = value
    }

    override fun n(value: Double, column: Int) {
        bindTypes[column] = FloatingPoint
        doubleArgs[column] = value
    }

    override fun e(column: Int, value: String) {
        bindTypes[column] = Text
        stringArgs[column] = value
    }

    override fun m(column: Int, value: ByteArray) {
        bindTypes[column] = Bytes
        blobArgs[column] = value
    }

    override fun close() {}

    fun release() {
        synchronized(queryPool) {
            // Filed under its capacity rather than its last bind count, replacing any pooled
            // instance of the same capacity.
            queryPool[capacity] = this
            // Trim the pool once it grows past the limit.
            val maxPoolSize = 15
            if (queryPool.size > maxPoolSize) {
                val desiredSize = 10
                // At 16 entries, toRemove is 6, taken from the largest capacities down, which
                // leaves the 10 smallest.
                var toRemove = queryPool.size - desiredSize
                val it = queryPool.descendingKeySet().iterator()
                while (toRemove > 0) {
                    it.next()
                    it.remove()
                    --toRemove
                }
            }
        }
    }

    companion object {
        private val queryPool = TreeMap<Int, PooledQuery>()
        fun obtain(bindCount: Int, sql: String): PooledQuery {
            synchronized(queryPool) {
                // Find the next "larger" key in the map if it exists.
                val entry = queryPool.ceilingEntry(bindCount)
                // If capacities 3 and 8 are pooled and 5 is requested, entry holds the 8, which
                // leaves the pool and replays only indexes 1 to 5.
                if (entry != null) {
                    queryPool.remove(entry.key)
                    val query = entry.value
                    query.sql = sql
                    query.bindCount = bindCount
                    return query
                }
            }
            // No pooled instance is large enough, so a new one is sized exactly to bindCount,
            // outside the lock.
            val query = PooledQuery(bindCount)
            query.sql = sql
            query.bindCount = bindCount
            return query
        }

        private const val Binary = 1

        private const val Integer64 = 2

        private const val FloatingPoint = 3

        private const val Text = 4
        private const val Bytes = 5
    }
}
