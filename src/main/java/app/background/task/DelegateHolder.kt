/*
 * Declares a single call that yields an s1.c_2 helper or null.
 */
package app.background.task

/**
 * An open helper that may wrap another one.
 */
interface DelegateHolder {
    fun createDelegate(): s1.c_2?
}
