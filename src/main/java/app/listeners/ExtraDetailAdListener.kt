/*
 * Listens to ad view events for ExtraDetailActivity. When an ad loads it sets the shimmer
 * placeholder to GONE and stops it; the display, hide, click, expand and collapse callbacks do
 * nothing.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import software.solvefen.phone.update.activities.ExtraDetailActivity

class ExtraDetailAdListener(private val activity: ExtraDetailActivity) : MaxAdViewAdListener {
    
    /**
     * GONE drops the placeholder from layout measurement, and a null shimmerLayout makes both
     * steps no-ops.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        activity.shimmerLayout?.visibility = View.GONE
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
