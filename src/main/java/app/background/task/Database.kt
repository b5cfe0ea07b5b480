/*
 * Guards access to a database opened through an s1.c_2 helper. checkAccess rejects calls on the
 * main thread unless allowMainThreadQueries is set, and checkTransaction rejects calls from any
 * thread other than the one recorded in transactionThread.
 */
package app.background.task

import android.os.Looper

/**
 * A database reached through its open helper. Statements may only be made off the main thread
 * (unless allowed) and not while another thread holds its transaction.
 */
open class Database(private val openHelper: s1.c_2, private val allowMainThreadQueries: Boolean = false) {
    /**
     * Volatile, so an owner set by one thread is seen at once by checks on other threads. Null
     * means no thread holds a transaction.
     */
    @Volatile
    var transactionThread: Thread? = null

    fun getOpenHelper(): s1.c_2 = openHelper

    fun checkAccess() {
        if (!allowMainThreadQueries && Looper.getMainLooper()?.thread === Thread.currentThread()) {
            throw IllegalStateException(
                "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
            )
        }
    }

    fun checkTransaction() {
        val owner = transactionThread
        // The owning thread itself passes, so it can keep making calls while it holds the
        // transaction.
        if (owner != null && owner !== Thread.currentThread()) {
            throw IllegalStateException("Cannot access database while another thread holds its transaction.")
        }
    }
}
