/*
 * Reacts to ad view events on the application information screen. When an ad finishes loading it
 * hides the activity's shimmer placeholder and stops it, and the display, hide, click, expand and
 * collapse events do nothing.
 */
package app.listeners

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import software.solvefen.phone.update.activities.ApplicationInformationActivity

class ApplicationInfoAdListener(private val activity: ApplicationInformationActivity) : MaxAdViewAdListener {
    
    /**
     * Safe calls make this do nothing if shimmerLayout is null, and GONE also removes the
     * placeholder's space from the layout.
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
