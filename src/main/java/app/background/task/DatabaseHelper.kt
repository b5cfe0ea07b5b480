/*
 * Acts as an s1.c_2 open helper and a DelegateHolder, attempting database creation from L() until
 * it has completed once.
 */
package app.background.task

import java.io.File
import java.io.IOException

class DatabaseHelper : s1.c_2, DelegateHolder {
    var callback: DatabaseConfig? = null
    /**
     * Becomes true only after createDatabase(true) completes inside L(); until then, each L() call
     * tries creation again.
     */
    private var initialized = false

    override fun L(): s1.b_2 {
        if (!initialized) {
            createDatabase(true)
            initialized = true
        }
        throw NullPointerException()
    }

    @Throws(IOException::class)
    fun createFromFile(databaseFile: File) {
        throw IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!")
    }

    fun createDatabase(writable: Boolean) {
        // A null name stops creation with IllegalStateException.
        val databaseName = getDatabaseName()
            ?: throw IllegalStateException("Required value was null.")
        return throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun getDatabaseName(): String? {
        return throw NullPointerException()
    }

    /**
     * Returns null, so no wrapped helper comes from here.
     */
    override fun createDelegate(): s1.c_2? {
        return null
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

}
