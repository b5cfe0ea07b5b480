/*
 * Lists the launchable apps installed on the device, chosen by an int extra as either the user's
 * own apps or the preinstalled system ones, with a banner ad for users who aren't premium.
 * onCreate runs everything in order. It sets up the ad from the premium flag, fetches all
 * installed applications and filters them into packageInfos by scan type. It then hands that list
 * and the type to ManualAppsAdapter in a single-column grid. The lifecycle overrides pause, resume
 * and destroy the banner held in adView.
 */
package software.solvefen.phone.update.activities

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.list.ManualAppsAdapter
import app.listeners.ManualScanAdListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R

class ManualScanActivity : AppCompatActivity() {
    // adscrean
    private var adView: MaxAdView? = null
    private var adContainerView: FrameLayout? = null
    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * Read from the manuallScan extra: 1 picks user apps, 2 picks system apps, and any other
     * value, including the default 0, leaves the list empty.
     */
    var scanType = 0
    var installedApps: List<ApplicationInfo> = ArrayList()
    /**
     * Filled once in onCreate, in the order getInstalledApplications returns the apps.
     */
    var packageInfos: ArrayList<PackageInfo> = ArrayList<PackageInfo>()
    var packageInfo: PackageInfo? = null
    var recyclerView: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_manual_scan)

        // ad screen

        adContainerView = findViewById(R.id.frame_software_manualAd)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        val sharedPreferences = getSharedPreferences("PremiumUser", MODE_PRIVATE)
        // A missing premium key reads as false, so the ad branch runs until the flag is stored as
        // true.
        val premium = sharedPreferences.getBoolean("premium", false)
        if (!premium) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView!!.setListener(ManualScanAdListener(this))

            // Stretch to the width of the screen for banners to be fully functional
            val width = ViewGroup.LayoutParams.MATCH_PARENT

            // Get the adaptive banner height.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            // The dp height becomes pixels for the layout params; for example, 50 dp at density
            // 3.0 gives 150 px.
            val heightPx = AppLovinSdkUtils.dpToPx(this, heightDp)

            adView!!.layoutParams = FrameLayout.LayoutParams(width, heightPx)

            // Let the banner use its adaptive size
            adView!!.setExtraParameter("adaptive_banner", "true")

            adContainerView!!.addView(adView)

            // Load the ad
            adView!!.loadAd()
        } else {
            // No banner exists for premium users, so adView stays null and the lifecycle overrides
            // skip it.
            shimmerLayout?.visibility = View.GONE
        }

        // The current scanType, 0, is the fallback value when the extra is absent.
        scanType = intent.getIntExtra("manuallScan", scanType)
        // A flags value of 0 asks for the basic ApplicationInfo list with no extra data.
        installedApps = packageManager.getInstalledApplications(0)
        // For example, an app with FLAG_SYSTEM set and a launcher entry is skipped by type 1 and
        // added by type 2, while an app with no launcher entry is added by neither.
        when(scanType){
            1 ->{
                // The screen title is switched to match the chosen scan type.
                findViewById<TextView>(R.id.splashTitle).text =getString(R.string.useraapps)
                for(i in 0..installedApps.size -1){
                    // Only apps with a launcher entry whose FLAG_SYSTEM bit is clear are kept, so
                    // type 1 and type 2 never overlap.
                    if(packageManager.getLaunchIntentForPackage(installedApps[i].packageName)!=null && (((installedApps[i].flags) and ApplicationInfo.FLAG_SYSTEM)==0)){
                        // getPackageInfo with flags 0 returns the package's basic PackageInfo,
                        // including its version fields.
                        try { packageInfo =packageManager.getPackageInfo(installedApps[i].packageName,0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        packageInfos.add(packageInfo!!)
                    }
                }
            }
            2 ->{
                findViewById<TextView>(R.id.splashTitle).text =getString(R.string.systemapps)
                for(i in 0..installedApps.size -1){
                    // Type 2 keeps launchable apps whose FLAG_SYSTEM bit is set, meaning
                    // preinstalled system apps, updated or not.
                    if(packageManager.getLaunchIntentForPackage(installedApps[i].packageName)!=null && (((installedApps[i].flags) and ApplicationInfo.FLAG_SYSTEM)!=0)){
                        try { packageInfo =packageManager.getPackageInfo(installedApps[i].packageName,0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        packageInfos.add(packageInfo!!)
                    }
                }
            }
        }


            // A span count of 1 makes the grid a single column, so each app gets one full-width
            // row.
            recyclerView = findViewById(R.id.manual_rw)
            recyclerView?.setLayoutManager(GridLayoutManager(this, 1));
            var adapter: ManualAppsAdapter =
                ManualAppsAdapter(this, packageInfos, scanType);
            // The adapter receives both the filtered list and scanType.
            recyclerView?.setAdapter(adapter);

    }
    /**
     * Releases the banner with the screen; premium users have a null adView, so nothing runs for
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
    }

    /**
     * Auto refresh is stopped on pause and restarted in onResume, so the banner refreshes only
     * while the screen is in front.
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
