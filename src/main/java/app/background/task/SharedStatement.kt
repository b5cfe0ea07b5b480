/*
 * Shares one lazily compiled statement among callers, giving it to one holder at a time and
 * compiling a separate statement for anyone who finds it taken.
 */
package app.background.task

import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedStatement(protected val database: Database) {
    private val statement = lazy { createStatement() }

    /**
     * Returns the SQL of this statement.
     */
    protected abstract fun createQuery(): String

    protected open fun createStatement(): s1.f_2 {
        val query = createQuery()
        val database = database
        database.checkAccess()
        database.checkTransaction()
        return database.getOpenHelper().L().G(query)
    }

    open fun acquire(): s1.f_2 {
        database.checkAccess()
        return if (inUse.compareAndSet(false, true)) {
            statement.value
        } else createStatement()
    }

    /**
     * Only the shared statement clears the busy flag; an extra statement made for a busy caller is
     * simply dropped here.
     */
    open fun release(statement: s1.f_2?) {
        if (statement === this.statement.value) {
            inUse.set(false)
        }
    }

    private val inUse = AtomicBoolean(false)
}
