/*
 * Handles ad view callbacks for AutoScanActivity: on load it removes the shimmer placeholder and
 * halts it, and the display, hide, click, expand and collapse callbacks are empty.
 */
package app.listeners

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class AutoScanAdListener(private val activity: software.solvefen.phone.update.activities.AutoScanActivity) : MaxAdViewAdListener {
    
    /**
     * Safe calls skip both steps when the activity has no shimmerLayout.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        activity.shimmerLayout?.visibility = android.view.View.GONE
        activity.shimmerLayout?.stopShimmer()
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
    
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        throw NotImplementedError()
    }
}
