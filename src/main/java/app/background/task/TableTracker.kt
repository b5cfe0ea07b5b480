/*
 * Maps each registered Observer to an ObserverWrapper in observerMap. Given changed table names, a
 * wrapper narrows them to the observer's own tables and calls onInvalidated only when some match.
 */
package app.background.task

import collections.IterableMap

/**
 * Keeps the observers of table changes; each is told only of the tables it watches.
 */
class TableTracker {
    @JvmField
    val observerMap = IterableMap<Observer, ObserverWrapper>()

    abstract class Observer(val tables: Array<String>) {
        abstract fun onInvalidated(tables: Set<String>)
    }

    class ObserverWrapper(val observer: Observer) {
        fun notifyTables(tables: Array<String>) {
            // Names match ignoring case; the observer gets its own spelling of each changed table.
            val changed = observer.tables.filterTo(HashSet()) { own -> tables.any { it.equals(own, ignoreCase = true) } }
            // For example, an observer of ["Users", "Posts"] told of ["users"] gets {"Users"}.
            // Told of ["tags"], it gets no call at all.
            if (changed.isNotEmpty()) {
                observer.onInvalidated(changed)
            }
        }
    }
}
