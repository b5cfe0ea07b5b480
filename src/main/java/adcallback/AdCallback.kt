/*
 * Declares a single no-argument notification method with no result.
 */
package adcallback

/** Told once when an interstitial has closed or could not be shown. */
interface AdCallback {
    fun onComplete()
}
