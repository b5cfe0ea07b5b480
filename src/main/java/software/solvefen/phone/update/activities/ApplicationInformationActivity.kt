/*
 * Shows details for the app held in AppSelection.current. onCreate binds the info views and, for
 * non-premium users, adds an adaptive AppLovin banner; for premium users it hides the shimmer
 * placeholder instead. It then shows a full-screen, non-cancelable loading dialog and starts a
 * thread that runs a BackgroundTask given this activity. Every lateinit field is assigned in
 * onCreate before that thread starts. The banner's auto-refresh follows the lifecycle, and each
 * lifecycle hook does nothing while adView is null.
 */
package software.solvefen.phone.update.activities

import android.app.Dialog
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.background.task.BackgroundTask
import app.listeners.ApplicationInfoAdListener
import appselection.AppSelection
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import software.solvefen.phone.update.R

class ApplicationInformationActivity : AppCompatActivity() {
    /**
     * Copied from the current AppSelection in onCreate.
     */
    var packageInfo: PackageInfo? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var unlockFrame: FrameLayout
    lateinit var infoImage: ImageView
    lateinit var appNameView: TextView
    lateinit var loadingThread: Thread
    lateinit var loadingDialog: Dialog
    lateinit var packageNameView: TextView
    lateinit var releaseDateView: TextView
    var adView: MaxAdView? = null
    lateinit var firstLabelView: TextView
    lateinit var secondLabelView: TextView
    lateinit var thirdLabelView: TextView
    lateinit var appPackageNameView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        setContentView(R.layout.activity_application_information)
        // A new AppSelection is created when none exists, so the non-null assertion on the next
        // line cannot fail.
        if (AppSelection.current == null) AppSelection.current = AppSelection()
        val appSelection = AppSelection.current!!
        packageInfo = appSelection.packageInfo
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        infoImage = findViewById(R.id.iv_infoView)
        val appSysInfoLayout = findViewById<LinearLayoutCompat>(R.id.software_systeminfo)
        appNameView = findViewById(R.id.tv_nameAppValue)
        packageNameView = findViewById(R.id.tv_packageNameValue)
        releaseDateView = findViewById(R.id.tv_releaseDateValue)
        unlockFrame = findViewById(R.id.frame_unlock_dash)
        firstLabelView = findViewById(R.id.textView13)
        secondLabelView = findViewById(R.id.textView15)
        thirdLabelView = findViewById(R.id.textView17)
        appPackageNameView = findViewById(R.id.tv_packageNameAppValue)


        // Premium status comes from the "PremiumUser" preferences and defaults to false, so a
        // missing entry shows ads.
        val preferences = getSharedPreferences("PremiumUser", MODE_PRIVATE)
        val premium = preferences.getBoolean("premium", false)
        if (!premium) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView?.setListener(ApplicationInfoAdListener(this))
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // The banner height is the adaptive banner height in dp, converted to pixels for this
            // display; the width fills the frame.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            val heightPx = AppLovinSdkUtils.dpToPx(this, heightDp)
            adView?.layoutParams = FrameLayout.LayoutParams(width, heightPx)
            adView?.setExtraParameter("adaptive_banner", "true")
            unlockFrame.addView(adView)
            adView?.loadAd()
        } else {

            // adView stays null on this path, which is why onPause, onResume and onDestroy check
            // it before use.
            shimmerLayout?.visibility = View.GONE
        }
        // The thread is created here but started only as the last step, after the loading dialog
        // is visible.
        loadingThread = Thread(BackgroundTask(this, 8))
        // Initialize loading dialog
        loadingDialog = Dialog(this)
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog.setContentView(R.layout.loading_view)
        // The full-screen flag, the MATCH_PARENT layout and the transparent background below make
        // the loading view cover the screen without a dialog frame.
        loadingDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        loadingDialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        ) //Controlling width and height.
        val dialogWindow = loadingDialog.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back button cannot dismiss the dialog, so it stays until code closes it.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        loadingThread.start()
    }
    companion object {
        /**
         * Formats epoch milliseconds as day/month/two-digit year with a 12-hour clock hour, in the
         * device's default time zone, using Locale.US digits.
         */
        @JvmStatic fun formatDate(date: Long): String {
            return SimpleDateFormat("dd/MM/yy hh:mm", Locale.US).format(Date(date))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner when the activity ends.
        if (adView != null) adView!!.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Auto-refresh is paused while the activity is not in the foreground and restarted in
        // onResume.
        if (adView != null) adView!!.stopAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (adView != null) adView!!.startAutoRefresh()
    }
}
