/*
 * A single-method callback that PremiumDialog runs once its interstitial has finished.
 */
package callbacks

/** Told when a non-premium user chose to go on through the premium gate. */
interface ConfirmCallback {
    fun onConfirm()
}
