/*
 * Receives ad view callbacks for SystemInfoActivity. A successful load removes the shimmer
 * placeholder from view and stops it, and the display, hide, click, expand and collapse callbacks
 * are empty.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import software.solvefen.phone.update.activities.SystemInfoActivity

class SystemInfoAdListener(private val activity: SystemInfoActivity) : MaxAdViewAdListener {
    
    /**
     * If shimmerLayout is null, the safe calls skip both steps.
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
