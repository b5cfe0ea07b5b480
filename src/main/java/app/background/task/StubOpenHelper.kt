/*
 * Fills the s1.c_2 and DelegateHolder contracts with members that offer no delegate and otherwise
 * throw NullPointerException, as does close on the nested StubCursor.
 */
package app.background.task

class StubOpenHelper : s1.c_2,
    DelegateHolder {

    override fun L(): s1.b_2 {
        return throw NullPointerException()
    }

    override fun close() {
        return throw NullPointerException()
    }

    override fun createDelegate(): s1.c_2? {
        return null
    }

    override fun getDatabaseName(): String {
        return throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    class StubCursor : s1.b_2 {
        override fun close() {
            return throw NullPointerException()
        }
    }
}
