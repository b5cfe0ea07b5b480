/*
 * Runs a shared statement once per parameter, binding through the subclass and releasing the
 * statement in finally even when bind or Y() throws.
 */
package app.background.task

abstract class EntityStatement(database: Database, unusedInsertionAdapter: Int) :
    SharedStatement(database) {
    fun execute(param: Any?) {
        val statement = acquire()
        try {
            bind(statement, param)
            statement.Y()
        } finally {
            release(statement)
        }
    }

    abstract fun bind(statement: s1.f_2, param: Any?)
}
