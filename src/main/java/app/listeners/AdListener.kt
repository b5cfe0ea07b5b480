/*
 * A banner listener shared by several screens. Each screen supplies a lambda that fetches its
 * shimmer placeholder, and a successful load hides and stops that placeholder. The display
 * callbacks do nothing, while the two failure callbacks throw NotImplementedError. The secondary
 * constructor and OSViewerAdListener only differ in which activity's shimmerLayout the lambda
 * reads.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.activities.RemoveAppsActivity

/** Banner listener of a screen whose shimmer placeholder [shimmer] gives. */
open class AdListener(private val shimmer: () -> ShimmerFrameLayout?) : MaxAdViewAdListener {
    /**
     * The lambda reads activity.shimmerLayout on every call rather than once, so a layout assigned
     * after the listener is made is still found.
     */
    constructor(activity: RemoveAppsActivity) : this({ activity.shimmerLayout })

    /**
     * Hides the shimmer placeholder once the banner loads; a null shimmerLayout skips both calls.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        // shimmer() is evaluated separately for each call, so both calls see the activity's
        // current field.
        shimmer()?.visibility = View.GONE
        shimmer()?.stopShimmer()
    }
    
    override fun onAdDisplayed(maxAd: MaxAd) {
    }
    
    override fun onAdHidden(maxAd: MaxAd) {
    }
    
    override fun onAdClicked(maxAd: MaxAd) {
    }
    
    override fun onAdExpanded(maxAd: MaxAd) {
    }
    
    override fun onAdCollapsed(maxAd: MaxAd) {
    }
    
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        throw NotImplementedError()
    }
    
    /**
     * Throws on load failure, so the shimmer is never hidden by this path.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        throw NotImplementedError()
    }
}
