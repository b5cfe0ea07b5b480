/*
 * A single-method callback with no arguments, so the implementer learns only that reloading
 * finished.
 */
package callbacks

/** Told after the purchases are loaded again following a purchase. */
interface PremiumCallback {
    fun onResult()
}
