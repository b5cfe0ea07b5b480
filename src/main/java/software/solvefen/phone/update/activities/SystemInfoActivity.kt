/*
 * Shows build properties and total RAM for the device, with an adaptive AppLovin banner for users
 * who are not premium. onCreate sets up the banner, then fills the text views from Build fields.
 * The build time is shown as a time of day only: its milliseconds are split into hours modulo 24,
 * minutes and seconds, so 90061000 ms becomes "1:01:01". RAM comes from the first line of
 * /proc/meminfo, and the banner is stopped, started and destroyed with the activity.
 */
package software.solvefen.phone.update.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.SystemInfoAdListener
import app.premium.PremiumPreferences
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import software.solvefen.phone.update.R
import java.io.IOException
import java.io.RandomAccessFile
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

class SystemInfoActivity : AppCompatActivity() {

    var ids: TextView? = null
    var systemType: TextView? = null
    var systemModel: TextView? = null
    var fingerPrint: TextView? = null
    var ramVal: TextView? = null
    var timeVal: TextView? = null
    var tagsVal: TextView? = null
    var userVal: TextView? = null
    private var bannerAdFrame: FrameLayout? = null
    private var adView: MaxAdView? = null
    var shimmerLayout : ShimmerFrameLayout? = null
    private var silk_man: PremiumPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val decorView = window.decorView

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_system_info)





        bannerAdFrame = findViewById(R.id.frame_software_systeminfo)



        /** Initialize PremiumPreferences and Check Premium Is Available Or Not */
        silk_man = PremiumPreferences(this)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)
        // Only an explicit false loads the banner; premium users just lose the shimmer
        // placeholder.
        if (silk_man?.isPremium() == false){
            /** Initialize Ad View */
            adView = MaxAdView(getString(R.string.banner_applovin),  this)

            adView?.setListener(SystemInfoAdListener(this))

            // Stretch to the width of the screen for banners to be fully functional
            val width = ViewGroup.LayoutParams.MATCH_PARENT

            val adFormat = MaxAdFormat.BANNER;
            // The value goes through dpToPx below, so it is used as dp.
            val heightPx = adFormat.getAdaptiveSize(this).height

            adView!!.layoutParams =
                FrameLayout.LayoutParams(
                    width,
                    AppLovinSdkUtils.dpToPx(
                        this,
                        heightPx
                    )
                )

            // Asks MAX for an adaptive banner that fits the computed height.
            adView!!.setExtraParameter("adaptive_banner", "true");

            bannerAdFrame!!.addView(adView)


            // Load the ad
            adView!!.loadAd()

        }else{
            shimmerLayout?.visibility = View.GONE
        }

        ids = findViewById(R.id.tv_ids)
        systemType = findViewById(R.id.tv_system_types)
        systemModel = findViewById(R.id.tv_system_model)
        fingerPrint = findViewById(R.id.tv_finger)

        ramVal = findViewById(R.id.tv_ram_val)
        timeVal = findViewById(R.id.tv_time_val)
        tagsVal = findViewById(R.id.tv_tags_val)
        userVal = findViewById(R.id.tv_user_val)

        systemModel?.text = Build.MODEL
        ids?.text = Build.ID
        systemType?.text = Build.TYPE
        // Build.TIME is in milliseconds
        timeVal?.text = String.format(
            "%d:%02d:%02d", Build.TIME / 1000 / 3600 % 24, Build.TIME / 1000 / 60 % 60,
            Build.TIME / 1000 % 60
        )
        fingerPrint?.text = Build.FINGERPRINT
        var reader: RandomAccessFile? = null
        // Stays empty if the file cannot be read, so the RAM field then shows blank text.
        var firstLine: String? = ""
        var df: NumberFormat? = null
        try {
            // The pattern prints at most two decimals and drops trailing zeros.
            df =  DecimalFormat("#.##")
            reader = RandomAccessFile("/proc/meminfo", "r")
            // The first line of /proc/meminfo is MemTotal, given in kB.
            val load = reader.readLine()

            // Get the Number value from the string
            val p: Pattern = Pattern.compile("(\\d+)")
            val m: Matcher = p.matcher(load)
            var value = ""
            // Keeps the last run of digits; a line like "MemTotal: 3878912 kB" has only one, so
            // value becomes "3878912".
            while (m.find()) {
                value = m.group(1)
            }
            reader.close()



            val totRam: Double = value.toDouble()
            // The value is in kB, so each division by 1024 moves up one unit. For example, 3878912
            // kB gives gb ≈ 3.70, shown as "3.7 GB".
            val mb  = (totRam / 1024)
            val gb = (totRam / (1024 * 1024))
            val tb = (totRam / (1024 * 1024 * 1024))
            // Picks the largest unit whose value is above 1; for example, 512000 kB gives gb ≈
            // 0.49 and mb = 500, so it is shown as "500 MB".
            firstLine = if (tb > 1) {
                df.format(tb).toString() + ( " TB")
            } else if (gb > 1) {
                df.format(gb).toString() + ( " GB")
            } else if (mb > 1) {
                df.format(mb).toString() + ( " MB")
            } else {
                df.format(totRam).toString() + ( " KB")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Set after the try, so it gets either the formatted size or the initial empty string.
        ramVal?.text = firstLine
        tagsVal?.text = Build.TAGS
        userVal?.text = Build.USER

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

    /** ///////////////////// (OnPause Ad) //////////////////////////// */
    override fun onPause() {
        super.onPause()
        adView?.stopAutoRefresh()
    }


    /** ///////////////////// (OnResume Ad) ///////////////////////////////////////////////////////// */
    override fun onResume() {
        super.onResume()

        adView?.startAutoRefresh()
    }
}
