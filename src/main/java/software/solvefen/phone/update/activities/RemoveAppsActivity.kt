/*
 * Lists the installed apps that have a launch intent and are not system apps, in a single-column
 * list, and lets the user uninstall them. onCreate builds app_pack from PackageManager and hands
 * it to RemoveAppsAdapter. The adapter's SelectionListener either shows or hides the remove
 * button, or sends one package to the system uninstall screen with request code 1001. When the
 * user returns, onActivityResult asks PackageManager whether each affected package still exists
 * and removes only those that are gone: the tapped package for 1001, or each entry in the shared
 * removablePackages for 1002. Users who are not premium also get an adaptive AppLovin banner,
 * which stops and starts with the activity.
 */
package software.solvefen.phone.update.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language.list.RemoveAppsAdapter
import app.listeners.AdListener
import app.listeners.RemoveAppsCheckListener
import app.listeners.RemoveSelectedClickListener
import app.premium.PremiumPreferences
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R

class RemoveAppsActivity : AppCompatActivity() {

    /**
     * Read from the "remove" extra in onCreate; 2 shows the select-all checkbox, and any other
     * value hides both it and the remove button.
     */
    var removeMode : Int = 0
    private  var info_app : List<ApplicationInfo>?= ArrayList()
    @JvmField var app_pack : ArrayList<PackageInfo>?= ArrayList()
    private  var recyclerView : RecyclerView?= null
    @JvmField var iv_remove_apps : ImageView?= null
    private  var cx_select_remove : CheckBox?= null
    @JvmField var removeAppsAdapter : RemoveAppsAdapter?= null
    private  var bannerAdFrame : FrameLayout? = null
    private  var adView : MaxAdView? = null
    var shimmerLayout : ShimmerFrameLayout?= null
    private var silk_man : PremiumPreferences?= null
    /**
     * Package last sent to the uninstall screen; the 1001 branch checks it, and it stays empty
     * until the first selection.
     */
    private var newpackageName: String = ""

    /** Selected packages, checked again after an uninstall request with request code 1002 */
    companion object{
        @JvmField var removablePackages: ArrayList<PackageInfo> = ArrayList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)



        // The result code is not consulted; whether the uninstall happened is read back from
        // PackageManager instead.
        when(requestCode){


            1001 -> {
                var isInstalled = true
                try {
                    // getPackageInfo throws NameNotFoundException once the package is gone, which
                    // is the only way isInstalled becomes false.
                    packageManager.getPackageInfo(newpackageName, PackageManager.GET_META_DATA)
                }catch (e: PackageManager.NameNotFoundException){
                    isInstalled = false
                }

                val adapter = removeAppsAdapter!!
                if (!isInstalled) {
                    // This relies on selectedPosition still indexing the row whose package was
                    // stored in newpackageName when the uninstall screen was launched.
                    adapter.apps.remove(adapter.apps[adapter.selectedPosition])
                    adapter.notifyDataSetChanged()
                }


            }

            1002->{


                // Packages that still resolve, for example because the user cancelled their
                // dialog, stay in the list.
                for (packageInfo in removablePackages){
                    val selectedPackageName: String = packageInfo.packageName
                    var isInstalled = false
                    try {
                        packageManager.getPackageInfo(selectedPackageName, PackageManager.GET_META_DATA)
                        isInstalled = true
                    }catch (e: PackageManager.NameNotFoundException){
                    }
                    if (!isInstalled){
                        // app_pack is the list given to the adapter in onCreate, which is why the
                        // adapter is refreshed after this loop.
                        app_pack?.remove(packageInfo)
                    }
                }

                // Clears the selection and hides the button so that the next batch starts from an
                // empty set.
                removablePackages.clear()
                iv_remove_apps?.visibility = View.GONE
                removeAppsAdapter!!.notifyDataSetChanged()


            }

        }

    }









    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView

        // Assigning this replaces all other system UI flags with only the light status bar flag,
        // which gives dark status bar icons.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        
        setContentView(R.layout.activity_remove_apps)

        /** Initialize Views */
        iv_remove_apps = findViewById(R.id.iv_removeApps)
        cx_select_remove = findViewById(R.id.cx_selectRemove)
        bannerAdFrame = findViewById(R.id.frame_software_removeAd)

        /** Initialize PremiumPreferences and Check Premium Is Available Or Not */
        silk_man = PremiumPreferences(this)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        // Comparing the nullable result with false means the banner loads only on an explicit
        // false; otherwise the shimmer placeholder is hidden.
        if (silk_man?.isPremium() == false){
            /** Initialize Ad View */
            adView = MaxAdView(getString(R.string.banner_applovin),  this)

            adView?.setListener(AdListener(this))

            // Stretch to the width of the screen for banners to be fully functional

            val width = ViewGroup.LayoutParams.MATCH_PARENT


                val adFormat = MaxAdFormat.BANNER


                // This height is passed through dpToPx below, so it is used as a dp value and
                // converted to pixels for the frame.
                val heightPx = adFormat.getAdaptiveSize(this).height

                adView!!.layoutParams =
                    FrameLayout.LayoutParams(
                        width,
                        AppLovinSdkUtils.dpToPx(
                            this,
                            heightPx
                        )
                    )

                // Asks MAX to serve an adaptive banner that fits the height computed above.
                adView!!.setExtraParameter("adaptive_banner", "true")

                bannerAdFrame!!.addView(adView)



                  // Load the ad

                adView!!.loadAd()

        }else{
            shimmerLayout?.visibility = View.GONE
        }

       // The field's current value, 0, is the default when the extra is missing.
       removeMode = intent.getIntExtra("remove", removeMode)


        /** Get Apk Information*/
        info_app = packageManager.getInstalledApplications(0)


        // Skips apps with no launcher entry and apps with FLAG_SYSTEM set, so only apps the user
        // opened or installed can be listed.
        for (i in info_app?.indices!!){
            // Keeps apps with a launch intent and skips system apps, which can't be uninstalled.
            if (packageManager.getLaunchIntentForPackage(info_app!![i].packageName) != null && (info_app!![i].flags and ApplicationInfo.FLAG_SYSTEM) == 0){
                try {
                    // A NameNotFoundException here means the app disappeared between the two
                    // queries; it is logged and the app is left out.
                    val pInfo = packageManager.getPackageInfo(info_app!![i].packageName, 0)
                    app_pack?.add(pInfo)



                }catch (e: PackageManager.NameNotFoundException){
                    e.printStackTrace()
                }
            }
        }
        recyclerView = findViewById(R.id.rw_removeApps)
        // A span count of 1 makes the grid a single column.
        recyclerView?.setLayoutManager(GridLayoutManager(this, 1))
        removeAppsAdapter = RemoveAppsAdapter(this, app_pack!!, removeMode)
        recyclerView?.adapter = removeAppsAdapter
        cx_select_remove?.setOnCheckedChangeListener(RemoveAppsCheckListener(this))

        if (removeMode == 2){
            cx_select_remove?.visibility = View.VISIBLE

        }else{
            cx_select_remove?.visibility = View.GONE
            iv_remove_apps?.visibility = View.GONE

        }


        removeAppsAdapter?.listener = object : RemoveAppsAdapter.SelectionListener{
            override fun onSelectAll(isSelect: Boolean) {
                if (isSelect){
                    iv_remove_apps?.visibility = View.VISIBLE
                }else{
                    iv_remove_apps?.visibility = View.GONE
                }
            }

            override fun onPackageSelected(selectedPackage: String){
                // Stored before the launch so the 1001 branch knows which package to check.
                newpackageName = selectedPackage
                val intent= Intent(Intent.ACTION_DELETE)
                intent.data = Uri.parse("package:$selectedPackage")
                startActivityForResult(intent, 1001)

            }

        }


        iv_remove_apps?.setOnClickListener(RemoveSelectedClickListener(this, 2))
    }



    /** ///////////////////// (On Destroy) ///////////////////////// */
    override fun onDestroy() {
        super.onDestroy()

        // adView is null for premium users, so this call and the refresh calls below do nothing
        // for them.
        adView?.let {
            it.destroy()
        }
    }
    /** ///////////////////////////////////////////////////////////// */

    /** ///////////////////// (OnPause Ad) ///////////////////////////////////////////////////////// */
    override fun onPause() {
        super.onPause()
        adView?.stopAutoRefresh()
    }



    /** ///////////////////// (OnResume Ad) ///////////////////////////////////////////////////////// */
    override fun onResume() {
        super.onResume()

        adView?.startAutoRefresh()
    }

    /** ////////////////////////////////////////////////////////////////////////////////////////////// */

}
