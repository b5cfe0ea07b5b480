/*
 * Fills a screen with the display's real pixel size and density, read once in onCreate. For users
 * PremiumPreferences does not mark as premium, it also adds an adaptive AppLovin banner to the ad
 * frame. The banner lives in adView, which stays null for premium users, so the pause, resume and
 * destroy callbacks use safe calls and act only when a banner exists. Auto-refresh stops on pause
 * and restarts on resume, and the view is destroyed with the activity.
 */
package software.solvefen.phone.update.activities

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.DeferredCallRunnable
import androidx.appcompat.app.AppCompatActivity
import app.listeners.DisplayAdListener
import app.premium.PremiumPreferences
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R

/**
 * Shows the screen's height and width in pixels and its density, with a banner ad only for
 * non-premium users.
 */
class DisplayActivity : AppCompatActivity() {

    @JvmField var heightIcon: ImageView? = null
    @JvmField var widthIcon: ImageView? = null
    @JvmField var heightViewIcon: ImageView? = null
    @JvmField var widthViewIcon: ImageView? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    private var bannerAdFrame: FrameLayout? = null
    private var adView: MaxAdView? = null
    private var premiumPreferences: PremiumPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_display)

        bannerAdFrame = findViewById(R.id.frame_software_display)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        premiumPreferences = PremiumPreferences(this)
        // Only users not marked premium get a banner; for premium users the loading shimmer is
        // hidden because nothing will load into the frame.
        if (premiumPreferences?.isPremium() == false) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView?.setListener(DisplayAdListener(this))
            // The adaptive size is in dp, so it is turned into pixels for the layout height: at
            // density 2.0 a 50 dp banner becomes 100 px, while the width fills the frame.
            val heightPx = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            adView!!.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppLovinSdkUtils.dpToPx(this, heightPx)
            )
            adView!!.setExtraParameter("adaptive_banner", "true")
            bannerAdFrame!!.addView(adView)
            adView!!.loadAd()
        } else {
            shimmerLayout?.visibility = View.GONE
        }

        heightIcon = findViewById(R.id.iv_height)
        widthIcon = findViewById(R.id.iv_width)
        heightViewIcon = findViewById(R.id.iv_height_view)
        widthViewIcon = findViewById(R.id.iv_width_view)

        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        findViewById<TextView>(R.id.tv_height_value).text = "${metrics.heightPixels} px"
        findViewById<TextView>(R.id.tv_width_value).text = "${metrics.widthPixels} px"
        findViewById<TextView>(R.id.tv_density_value).text = "${metrics.densityDpi} dpi (${metrics.density}x)"

        // Called from onCreate on the main thread, runOnUiThread runs this at once rather than
        // queuing it.
        runOnUiThread(DeferredCallRunnable(this, 11))
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adView?.stopAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        adView?.startAutoRefresh()
    }
}
