/*
 * Shows a screen of the device's build properties read from android.os.Build, with a banner ad for
 * users who aren't premium. onCreate does all the work in one pass. It reads the premium flag from
 * private preferences and builds and loads the ad only when that flag is false. It then binds ten
 * text views and fills each from one Build field. The pause, resume and destroy overrides act on
 * the same adView field, which stays null for premium users, so for them they do nothing.
 */
package software.solvefen.phone.update.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ExtraDetailAdListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R

class ExtraDetailActivity : AppCompatActivity() {
    // views
    private var manufacturer: TextView? = null
    private var device: TextView? = null
    private var model: TextView? = null
    private var sdkVersion: TextView? = null
    private var board: TextView? = null
    private var codename: TextView? = null
    private var  brand: TextView? = null
    private var  bootLoader: TextView? = null
    private var  host: TextView? = null
    private var  product: TextView? = null

    // ad
    private var adContainerView: FrameLayout? = null
    var shimmerLayout: ShimmerFrameLayout? = null

    private var adView: MaxAdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning the whole flag word leaves only the light status bar flag set, so status bar
        // icons are drawn dark on a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_extra_detail)

        // ads


        adContainerView = findViewById(R.id.software_extaDetail)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        // The premium flag reads as false when the key was never written, so a fresh install takes
        // the ad branch.
        val sharedPreferences = getSharedPreferences("PremiumUser",MODE_PRIVATE)
        val premium = sharedPreferences.getBoolean("premium",false)

        if (!premium) {
            // The ad unit id comes from a string resource, and the listener object is built around
            // this activity.
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView!!.setListener(ExtraDetailAdListener((this)))

            // Stretch to the width of the screen for banners to be fully functional
            val width = ViewGroup.LayoutParams.MATCH_PARENT

            // Get the adaptive banner height.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            // The adaptive height comes in dp and is converted to pixels for the layout params;
            // for example, 50 dp on a screen of density 2.0 becomes 100 px.
            val heightPx = AppLovinSdkUtils.dpToPx(this, heightDp)

            adView!!.layoutParams = FrameLayout.LayoutParams(width, heightPx)

            // Let the banner use its adaptive size
            adView!!.setExtraParameter("adaptive_banner", "true")

            // Adding the banner to the container before loadAd places it in the layout ahead of
            // any ad being delivered.
            adContainerView!!.addView(adView)

            // Load the ad
            adView!!.loadAd()
        }else{
            // Premium users get no ad view, so the loading placeholder is hidden and adView stays
            // null.
            shimmerLayout?.visibility = View.GONE
        }



        // The ten ids are bound in the same order as the Build fields assigned below; the ?. on
        // each assignment leaves a field blank instead of throwing if its view is not found.
        manufacturer = findViewById(R.id.textView25)
        device = findViewById(R.id.textView26)
        model = findViewById(R.id.textView27)
        sdkVersion= findViewById(R.id.textView28)
        board = findViewById(R.id.textView29)
        codename=findViewById(R.id.textView30)
        brand =findViewById(R.id.textView31)
        bootLoader =findViewById(R.id.textView32)
        host =findViewById(R.id.textView33)
        product=findViewById(R.id.textView34)

        manufacturer?.text=Build.MANUFACTURER
        device?.text=Build.DEVICE
        model?.text=Build.MODEL
        // SDK_INT is an Int, so it is turned into text first, since an Int passed to setText would
        // be read as a string resource id.
        sdkVersion?.text=Build.VERSION.SDK_INT.toString()
        board?.text=Build.BOARD
        codename?.text=Build.VERSION.CODENAME
        brand?.text=Build.BRAND
        bootLoader?.text=Build.BOOTLOADER
        host?.text=Build.HOST
        product?.text=Build.PRODUCT


    }

    /**
     * The banner is released with the screen; the null check covers premium users, for whom no
     * banner was made.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
    }

    /**
     * Auto refresh stops while the screen is paused and starts again in onResume, so the banner
     * refreshes only while the screen is in front.
     */
    override fun onPause() {
        super.onPause()
        if (adView != null) {
            adView!!.stopAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.startAutoRefresh()
        }
    }

}
