/*
 * Listens to ad view events for DashboardScreenActivity. Once the ad has loaded it takes the
 * shimmer placeholder out of the layout and stops its animation; the display, hide, click, expand
 * and collapse events change nothing.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import software.solvefen.phone.update.activities.DashboardScreenActivity

class DashboardAdListener(private val activity: DashboardScreenActivity) : MaxAdViewAdListener {
    
    /**
     * A null shimmerLayout turns both steps into no-ops.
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
