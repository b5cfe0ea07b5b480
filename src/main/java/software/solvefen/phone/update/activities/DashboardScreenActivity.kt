/*
 * The main menu screen. For non-premium users, onCreate builds an adaptive AppLovin banner in
 * frame_dashboard_banner; otherwise it hides the shimmer. It then wires each menu entry to its
 * screen with an optional int extra, the OS entry to a release picker, and Back to an exit dialog.
 * The banner's auto refresh follows the lifecycle: stopped in onPause, restarted in onResume,
 * destroyed in onDestroy. Notification permission runs through permission_dialog: one dialog asks,
 * and a denied request 102 brings up a second one that offers the settings page.
 */
package software.solvefen.phone.update.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityDialogClickListener
import app.listeners.DashboardAdListener
import app.listeners.DismissListener
import app.listeners.FinishAffinityListener
import app.listeners.MultiActionClickListener
import app.listeners.MultiClickListener
import app.listeners.NotificationPermissionListener
import app.listeners.PremiumButtonListener
import app.listeners.PremiumClickListener
import app.premium.PremiumPreferences
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R

/**
 * The hub reached from StartActivity: scans, app removal, device information, languages and
 * premium, with a banner ad only for non-premium users.
 */
class DashboardScreenActivity : AppCompatActivity() {

    /** Releases OSViewerActivity lists, by name and API level. */
    private val osReleases = arrayOf(
        "Android 14" to 34, "Android 13" to 33, "Android 12L" to 32, "Android 12" to 31,
        "Android 11" to 30, "Android 10" to 29, "Android 9" to 28, "Android Oreo" to 27,
        "Nought" to 24, "Marshmallow" to 23, "Lollipop" to 21, "Kit Kat" to 19
    )

    private var bannerAdFrame: FrameLayout? = null
    private var adView: MaxAdView? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Used only for the premium check in onCreate.
     */
    private var premiumPreferences: PremiumPreferences? = null

    /** Opens the app settings page; the result needs no handling. */
    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for dark status bar icons. Assigning the value instead of or-ing it replaces any
        // other system UI flags already set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_dashboard_screen)

        bannerAdFrame = findViewById(R.id.frame_dashboard_banner)
        shimmerLayout = findViewById(R.id.shimmer_dashboard)
        premiumPreferences = PremiumPreferences(this)
        // Only an explicit non-premium answer builds the banner. Premium users get no adView and
        // have the shimmer hidden at once.
        if (premiumPreferences?.isPremium() == false) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView?.setListener(DashboardAdListener(this))
            // The adaptive height is in dp for this device and is converted to pixels for the
            // layout params. For example, 50 dp at density 2.0 gives 100 px.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            adView!!.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this, heightDp)
            )
            // Tells MAX to serve the adaptive banner size that the frame was sized for.
            adView!!.setExtraParameter("adaptive_banner", "true")
            bannerAdFrame!!.addView(adView)
            adView!!.loadAd()
        } else {
            shimmerLayout?.visibility = View.GONE
        }

        // One screen opened with different extras: AutoScanActivity gets autoScan 2 or 3,
        // ManualScanActivity gets manuallScan 1 or 2, and RemoveAppsActivity gets remove 1 or 2.
        // The key spellings must match what those screens read.
        openOnClick(R.id.tv_auto_user, AutoScanActivity::class.java, "autoScan", 2)
        openOnClick(R.id.tv_auto_system, AutoScanActivity::class.java, "autoScan", 3)
        openOnClick(R.id.tv_manual_user, ManualScanActivity::class.java, "manuallScan", 1)
        openOnClick(R.id.tv_manual_system, ManualScanActivity::class.java, "manuallScan", 2)
        openOnClick(R.id.tv_remove_one, RemoveAppsActivity::class.java, "remove", 1)
        openOnClick(R.id.tv_remove_many, RemoveAppsActivity::class.java, "remove", 2)
        // A null extra adds nothing, so these four screens start with no extras.
        openOnClick(R.id.tv_system_info, SystemInfoActivity::class.java, null, 0)
        openOnClick(R.id.tv_extra_detail, ExtraDetailActivity::class.java, null, 0)
        openOnClick(R.id.tv_display, DisplayActivity::class.java, null, 0)
        openOnClick(R.id.tv_languages, TranslationActivity::class.java, null, 0)
        findViewById<View>(R.id.tv_os_viewer).setOnClickListener { showOsPicker() }
        findViewById<View>(R.id.tv_premium).setOnClickListener(PremiumButtonListener(this))

        // Bound to this activity's lifecycle and enabled from the start, so Back shows the exit
        // dialog instead of finishing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        })
    }

    /**
     * A new Intent is built on each click, and value is attached only when extra is non-null.
     */
    private fun openOnClick(viewId: Int, screen: Class<*>, extra: String?, value: Int) {
        findViewById<View>(viewId).setOnClickListener {
            val intent = Intent(this, screen)
            if (extra != null) intent.putExtra(extra, value)
            startActivity(intent)
        }
    }

    /** The user picks a release; its API level goes to OSViewerActivity as "os". */
    private fun showOsPicker() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dash_os_viewer)
            .setItems(osReleases.map { it.first }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                startActivity(Intent(this, OSViewerActivity::class.java).putExtra("os", osReleases[which].second))
            }
            .show()
    }

    /**
     * Until the exit flag is stored, a custom dialog whose buttons exit (storing the flag) or stay
     * (asking for notifications); afterwards a plain exit confirmation.
     */
    private fun showExitDialog() {
        // The flag is read fresh on each Back press, so once it has been stored, the next press
        // gets the plain confirmation.
        val exitFlag = getSharedPreferences("sharedsdfsdfsdfasdoitnowdfasdduplieremsss", MODE_PRIVATE)
            .getBoolean("Filndtosavdoitnowesasdfasdfaremovertagd", false)
        if (!exitFlag) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.permission_dialog)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The permission_dialog layout is reused for the exit question by replacing its three
            // texts.
            dialog.findViewById<TextView>(R.id.textDialog).setText(R.string.dash_exit)
            dialog.findViewById<TextView>(R.id.textAllow).setText(R.string.yes)
            dialog.findViewById<TextView>(R.id.textDeny).setText(R.string.no)
            // Each button listener receives the dialog along with the activity.
            dialog.findViewById<LinearLayout>(R.id.btnallow).setOnClickListener(MultiClickListener(this, dialog, 0))
            dialog.findViewById<LinearLayout>(R.id.btndeny).setOnClickListener(PremiumClickListener(this, 0, dialog))
            dialog.show()
        } else {
            AlertDialog.Builder(this)
                .setMessage(R.string.dash_exit)
                .setPositiveButton(R.string.yes, FinishAffinityListener(this))
                .setNegativeButton(R.string.no, DismissListener())
                .show()
        }
    }

    /** Asks for the notification permission through permission_dialog. */
    fun showNotificationPermissionDialog() {
        // buildPermissionDialog has already shown the dialog, so only the button listeners are
        // left to attach.
        val (dialogView, alertDialog) = buildPermissionDialog(R.string.notification_permission, R.string.allow, R.string.deny)
        dialogView.findViewById<LinearLayout>(R.id.btnallow).setOnClickListener(NotificationPermissionListener(this, alertDialog))
        dialogView.findViewById<LinearLayout>(R.id.btndeny).setOnClickListener(ActivityDialogClickListener(alertDialog, 1))
    }

    private fun buildPermissionDialog(message: Int, allow: Int, deny: Int): Pair<View, AlertDialog> {
        // Inflated against the content view with attachToRoot false, so its layout params are
        // resolved but it is not added to the activity.
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.permission_dialog, findViewById<ViewGroup>(android.R.id.content), false)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so Back or a tap outside does not close it; the user has to answer with
        // a button.
        alertDialog.setCancelable(false)
        // Shown before the texts are set. The views already exist in the inflated layout, so
        // setting them afterwards still updates the visible dialog.
        alertDialog.show()
        dialogView.findViewById<TextView>(R.id.textDialog).setText(message)
        dialogView.findViewById<TextView>(R.id.textAllow).setText(allow)
        dialogView.findViewById<TextView>(R.id.textDeny).setText(deny)
        return dialogView to alertDialog
    }

    /** A denied notification request (102) offers the app settings page. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 102 and its first result are handled. A grant, or the empty result of an
        // interrupted request, shows nothing.
        if (requestCode == 102 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            val (dialogView, alertDialog) = buildPermissionDialog(R.string.notification_denied, R.string.settings, R.string.cancel)
            dialogView.findViewById<LinearLayout>(R.id.btnallow).setOnClickListener(MultiActionClickListener(this, 0, alertDialog))
            dialogView.findViewById<LinearLayout>(R.id.btndeny).setOnClickListener(ActivityDialogClickListener(alertDialog, 1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner when the screen goes away. adView is null for premium users, so the
        // safe call skips them.
        adView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Banner refresh pauses while the screen is not in front and restarts in onResume. Premium
        // users have no adView and skip both.
        adView?.stopAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        adView?.startAutoRefresh()
    }
}
