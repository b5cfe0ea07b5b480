/*
 * Holds the TableTracker a client works against and defines the observer type it registers there.
 * That observer ignores every invalidation it receives.
 */
package app.background.task

/**
 * Passes table changes between this client and the tracker of its database.
 */
class TableChangeClient(@JvmField val tracker: TableTracker) {
    /**
     * The client's own observer; changes it caused are not sent back to it.
     */
    class ClientObserver(tables: Array<String>) : TableTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            // No other process shares this database, so there is no one to forward to.
        }
    }
}
