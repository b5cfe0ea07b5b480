/*
 * Scans installed apps for ones whose Play Store version text differs from the installed version,
 * and lists them. onCreate sets up the banner and views, starts threads for ScanRunnable and
 * InstalledAppsRunnable, and binds resultsAdapter to updateApps. A scan begins in getStartScan,
 * which first shows an interstitial to non-premium users. startScan then switches the UI into
 * scanning mode and starts an AppScanRunnable thread. checkAppVersion does blocking network work
 * on its caller's thread and posts every UI change through runOnUiThread. updateApps is only
 * appended to on the UI thread. While isIdle is false, the back button is refused.
 */
package software.solvefen.phone.update.activities

import adcallback.AdCallback
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.DeferredCallRunnable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.task.AppScanRunnable
import app.background.task.InstalledAppsRunnable
import app.background.task.ScanRunnable
import app.language.list.UpdateAppsAdapter
import app.listeners.AutoScanAdListener
import app.listeners.DismissDialogListener
import app.listeners.StopScanDialogListener
import app.premium.NetworkUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor
import interstitial.InterstitialManager
import models.UpdateAppInfo
import java.net.HttpURLConnection
import java.net.URL
import software.solvefen.phone.update.R

class AutoScanActivity : AppCompatActivity() {
    lateinit var appsCountView: TextView
    lateinit var updateCountView: TextView
    lateinit var scannedCountView: TextView
    lateinit var scanProcessView: TextView
    lateinit var scannerImage: AppCompatImageView
    lateinit var scannerProgressBar: ProgressBar
    var resultsRecyclerView: RecyclerView? = null
    var adView: MaxAdView? = null
    lateinit var resultsAdapter: UpdateAppsAdapter
    @JvmField var installedApps: List<@JvmSuppressWildcards ApplicationInfo>? = null
    lateinit var currentAppImage: ImageView
    var shimmerLayout: ShimmerFrameLayout? = null
    lateinit var scanThread: Thread
    lateinit var progressThread: Thread
    var dialog: Dialog? = null
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var loadThread: Thread
    lateinit var progressLayout: ConstraintLayout
    lateinit var adFrame: FrameLayout

    /**
     * Set from the "autoScan" intent extra in onCreate and stays 0 when the extra is absent; no
     * method in this class reads it afterwards.
     */
    @JvmField var autoScanFlag = 0
    /**
     * allApps, filteredApps and installedApps are public JVM fields that no method in this class
     * reads or writes.
     */
    @JvmField val allApps: ArrayList<ApplicationInfo> = ArrayList()
    @JvmField val filteredApps: ArrayList<ApplicationInfo> = ArrayList()
    val updateApps: ArrayList<UpdateAppInfo> = ArrayList()
    /**
     * True until startScan begins scanning. While false, onBackPressed shows a toast instead of
     * the exit confirmation.
     */
    var isIdle = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = uiOptions
        setContentView(R.layout.activity_auto_scan)
        autoScanFlag = intent.getIntExtra("autoScan", autoScanFlag)

        adFrame = findViewById(R.id.frame_software_auto)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        val preferences = getSharedPreferences("PremiumUser", MODE_PRIVATE)
        val premium = preferences.getBoolean("premium", false)
        if (!premium) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView?.setListener(AutoScanAdListener(this))
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            val heightPx = AppLovinSdkUtils.dpToPx(this, heightDp)
            adView?.layoutParams = FrameLayout.LayoutParams(width, heightPx)
            adView?.setExtraParameter("adaptive_banner", "true")
            adFrame.addView(adView)
            adView?.loadAd()
        } else {
            shimmerLayout?.visibility = View.GONE
        }
        @SuppressLint("WrongViewCast")

        val scanButton: TextView = findViewById(R.id.tv_scan)
        scanProcessView = findViewById(R.id.tv_scan_process)
        appsCountView = findViewById(R.id.apps_value)
        scannedCountView = findViewById(R.id.scanned_value)
        updateCountView = findViewById(R.id.update_value)
        scannerImage = findViewById(R.id.iv_scanner)
        scannerProgressBar = findViewById(R.id.scanner_bar)
        resultsRecyclerView = findViewById(R.id.rw_scanner)
        currentAppImage = findViewById(R.id.iv_currentApp)
        progressLayout = findViewById(R.id.const_progress)
        // A grid with a span count of one lays results out as a single column.
        resultsRecyclerView?.layoutManager = GridLayoutManager(this, 1)
        // Two background threads start during onCreate, both given this activity: this one and the
        // installed-apps loader below.
        scanThread = Thread(ScanRunnable(this, 8))
        scanThread.start()
        loadInstalledApps()
        resultsAdapter = UpdateAppsAdapter(this, updateApps)
        resultsRecyclerView?.adapter = resultsAdapter

    }

    /**
     * Takes a View, so it can serve as a click handler. Offline devices get the connectivity
     * dialog. For non-premium users the scan starts only in the interstitial's onComplete
     * callback; premium users start it directly.
     */
    fun getStartScan(view: View?) {
        if (NetworkUtils.isOnline(this)) {
            val preferences = getSharedPreferences("PremiumUser", MODE_PRIVATE)
            val premium = preferences.getBoolean("premium", false)
            if (!premium) {
                val admobManager = InterstitialManager()
                admobManager.show(this, object : AdCallback {
                    override fun onComplete() {
                        startScan()
                    }
                })
            } else {
                startScan()
            }
        } else {
            NetworkUtils.showConnectivityDialog(this, this)
        }
    }

    fun startScan() {
        // Connectivity is checked again with isInternetAvailable; on failure only a toast is shown
        // and the UI stays idle.
        if (!isInternetAvailable()) {
            Toast.makeText(this, "Check Internet Connection", Toast.LENGTH_SHORT).show()
        } else {
            progressLayout.visibility = View.VISIBLE
            resultsRecyclerView!!.visibility = View.VISIBLE
            // isIdle is cleared before the progress thread starts, so back presses are blocked
            // from this point on.
            isIdle = false
            scannerImage.visibility = View.GONE
            runOnUiThread(DeferredCallRunnable(this, 10))
            val resultsView: CardView = findViewById(R.id.constraintLayout_process)
            // The results card stops accepting clicks for the duration of the scan.
            resultsView.isClickable = false
            progressThread = Thread(AppScanRunnable(this, 11))
            progressThread.start()
        }
    }



    fun loadInstalledApps() {
        loadThread = Thread(InstalledAppsRunnable(this, 13))
        loadThread.start()
    }

    /**
     * Returns true only when the active network offers cellular, Wi-Fi or ethernet transport. A
     * null network or null capabilities fall through the safe calls to false, as does a network
     * with only another transport, such as Bluetooth.
     */
    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) == true || networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) == true
    }

    /**
     * Checks one app. It looks up the local PackageInfo, posts scannedProgress to the progress
     * bar, probes the store page, and only on HTTP 200 downloads and parses it. The app is added
     * to updateApps only when the parsed store version text differs from the installed one.
     * Because it does network I/O directly, it must run off the main thread, where Android rejects
     * network calls.
     */
    fun checkAppVersion(appInfo: ApplicationInfo, scannedProgress: Int, index: Int) {
        var packageInfo: PackageInfo? = null
        try {
            // If the package is gone, packageInfo stays null; the later non-null assertion then
            // throws inside the parsing try block and is caught, so the app is silently skipped.
            packageInfo = packageManager.getPackageInfo(appInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Progress is posted to the UI thread because this method runs on a worker thread.
        runOnUiThread { scannerProgressBar.progress = scannedProgress }

        if (isInternetAvailable()) {
            val packageName = appInfo.packageName
            var responseCode = 0
            var con: HttpURLConnection? = null
            try {
                // This first request only probes the HTTP status. The base URL comes from the
                // "store.url" system property, defaulting to the Play Store host. Any failure
                // leaves responseCode at 0, which skips parsing.
                con = FirebasePerfUrlConnection.instrument(
                    URL(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=$packageName").openConnection()
                ) as HttpURLConnection
                con.useCaches = false
                con.connect()
                responseCode = con.responseCode
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The connection is released on every path, including after exceptions.
                con?.disconnect()
            }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                try {
                    // hl=en asks for the English page, matching the English "Version" label
                    // searched for below.
                    val doc = Jsoup.connect(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=$packageName&hl=en")
                    // A 30000 ms timeout applies to this fetch.
                    doc.request().timeout(30000)
                    doc.request().header(
                        "User-Agent",
                        "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6"
                    )
                    doc.request().header("Referer", "http://www.google.com")
                    val Doc = doc.get()
                    // The store version is the text of the siblings of the element labelled "Version"
                    val cssQuery = Evaluator.ContainsText("Version")
                    val elements = Elements()
                    // jsoup's ContainsText compares lower-cased text that includes descendants, so
                    // ancestors of the label element, such as body, also match and are collected
                    // in document order.
                    val traversor = NodeVisitor { node, _ -> if (node is Element && cssQuery.matches(Doc, node)) elements.add(node) }
                    NodeTraversor.traverse(traversor, Doc)
                    var appVersion = ""
                    // appVersion is overwritten for every sibling, so it ends as the text of the
                    // last sibling of the last matching element. For example, with matches A then
                    // B, where B has siblings X then Y, the result is Y's text. It stays empty
                    // when nothing matches or no match has siblings.
                    for (element in elements) {
                        val nextElement = element.siblingElements()
                        val iter = nextElement
                        val secondIterator = iter.iterator()
                        while (secondIterator.hasNext()) {
                            val currentVersion = secondIterator.next()
                            appVersion = currentVersion.text()
                        }
                    }
                    // Despite its name, newVersion holds the installed version name.
                    val newVersion = packageInfo!!.versionName
                    // Apps without a launcher activity get a null intent and are never listed.
                    val intent = packageManager.getLaunchIntentForPackage(packageInfo.packageName)
                    // The version strings are compared as plain text, so any difference counts.
                    // Installed "1.0" against store "1.1" is listed, and so is installed "1.1"
                    // against store "1.0". An empty result or "Varies with device" is never
                    // listed.
                    if (appVersion != "" && appVersion != "Varies with device" && newVersion != appVersion && intent != null) {
                        val updateApp = UpdateAppInfo()
                        // type stores the index passed in by the caller.
                        updateApp.type = index
                        updateApp.packageInfo = packageInfo
                        // The list is appended on the UI thread, where the adapter reads it, and the
                        // insert at the last index is announced there.
                        runOnUiThread { updateApps.add(updateApp); resultsAdapter.notifyItemInserted(updateApps.size - 1) }
                    }
                } catch (e: Exception) {
                    // Fetch and parse errors are only printed, so the app is skipped and the scan
                    // continues with the caller's next app.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBackPressed() {
        // When idle, a non-cancelable confirmation opens: "yes" goes to StopScanDialogListener and
        // "no" to DismissDialogListener. Back alone does not close the activity here.
        if (isIdle) {
            val dialogMessage = getString(R.string.scccc)
            dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setMessage(dialogMessage).setCancelable(false)
            dialogBuilder.setPositiveButton(
                getString(R.string.yes),
                StopScanDialogListener(this)
            )
            dialogBuilder.setNegativeButton(getString(R.string.no), DismissDialogListener())
            val backDialog: AlertDialog = dialogBuilder.create()
            backDialog.show()
        } else {
            Toast.makeText(this, "Unable to back while Scanning in process", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) adView!!.destroy()
    }

    override fun onPause() {
        super.onPause()
        // As in the other activities, the banner refreshes only while the activity is in the
        // foreground, and each hook does nothing for premium users, whose adView stays null.
        if (adView != null) adView!!.stopAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (adView != null) adView!!.startAutoRefresh()
    }
}
