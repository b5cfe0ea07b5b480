/*
 * Listens for ad view events on DisplayActivity: a loaded ad hides the activity's shimmer
 * placeholder and stops its animation, and the display, hide, click, expand and collapse callbacks
 * have empty bodies.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import software.solvefen.phone.update.activities.DisplayActivity

class DisplayAdListener(private val activity: DisplayActivity) : MaxAdViewAdListener {
    
    /**
     * Both steps go through safe calls, so nothing happens while shimmerLayout is null.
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
