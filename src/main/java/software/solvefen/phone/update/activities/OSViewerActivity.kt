/*
 * Shows a detail page for one Android release, picked by the API level passed in the os extra.
 * onCreate sets up a banner ad unless the premium helper reports a premium user. It then fills
 * versions with a fixed table of releases from API 19 to 34 and looks for the entry whose apiLevel
 * equals that extra. A match is copied into selectedVersion; its name, date, version number,
 * description, feature list and API level go into six text views, and the level also picks the
 * header icon. No match closes the screen. The pause, resume and destroy overrides manage the
 * banner kept in adView.
 */
package software.solvefen.phone.update.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.OSViewerAdListener
import app.premium.BillingManager
import app.premium.PremiumPreferences
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout
import models.OsVersionInfo
import software.solvefen.phone.update.R

class OSViewerActivity : AppCompatActivity() {
    /**
     * The API level sent by the caller in the os extra; it stays 0 when the extra is missing, and
     * 0 matches no entry in versions.
     */
    var osLevel:Int = 0
    /**
     * Rebuilt on each onCreate, newest release first; each entry takes name, version number, date,
     * description, feature text and API level in that constructor order.
     */
    var versions= ArrayList<OsVersionInfo>()
    var nameText:TextView? = null
    var dateText:TextView? = null
    var versionNumberText:TextView? = null
    var detailText:TextView? = null
    var featureText:TextView? = null
    var apiLevelText: TextView? = null
    /**
     * Stays null unless the lookup loop finds an entry with a matching API level; onCreate checks
     * it before any text is set.
     */
    var selectedVersion: OsVersionInfo? = null

    // premium state
    private var premiumHelper: PremiumPreferences? = null

    // ad
    private var adView: MaxAdView? = null
    /**
     * The container that receives the banner view when the user isn't premium.
     */
    private var adContainerView: FrameLayout? = null
    var shimmerLayout: ShimmerFrameLayout? = null

    /**
     * The order of steps matters: the ad is set up, the table is built and the lookup runs, and
     * only after the null check are views written, so a screen that finishes early writes no text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_o_s_viewer)

        // Read before the ad setup but used only by the lookup loop further down.
        osLevel=intent.getIntExtra("os",osLevel)



        adContainerView = findViewById(R.id.frame_software_systeminfo)
        // The BillingManager instance is created with this activity and is not kept in any field.
        BillingManager(this)
        // isPremium on this helper decides the ad branch below, whereas the other screens read a
        // preferences key directly.
        premiumHelper = PremiumPreferences(this)
        shimmerLayout = findViewById(R.id.shimmer_unlock_dash)

        // premiumHelper was assigned just above, so the !! here always has a value.
        if (!premiumHelper!!.isPremium) {
            adView = MaxAdView(getString(R.string.banner_applovin), this)
            adView!!.setListener(OSViewerAdListener(this))

            // Stretch to the width of the screen for banners to be fully functional
            val width = ViewGroup.LayoutParams.MATCH_PARENT

            // Get the adaptive banner height.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(this).height
            // The adaptive height arrives in dp and is converted to pixels; for example, 50 dp at
            // density 3.0 gives 150 px.
            val heightPx = AppLovinSdkUtils.dpToPx(this, heightDp)

            adView!!.layoutParams = FrameLayout.LayoutParams(width, heightPx)

            // Let the banner use its adaptive size
            adView!!.setExtraParameter("adaptive_banner", "true")

            // The banner is placed in its container before loadAd is called.
            adContainerView!!.addView(adView)

            // Load the ad
            adView!!.loadAd()
        } else {
            // Premium users skip the banner, so adView stays null and the loading shimmer is
            // hidden instead.
            shimmerLayout?.visibility = View.GONE
         }



        // Views are bound before the lookup so the later assignments have targets; each ?. below
        // leaves a view untouched if its id is not in this layout.
        apiLevelText = findViewById(R.id.tv_versionBuildValue)
        featureText = findViewById(R.id.tv_feature_value)
        detailText = findViewById(R.id.tv_versionDetailDevice)
        versionNumberText = findViewById(R.id.tv_sdkversion)
        dateText = findViewById(R.id.tv_versionDateValue)
        nameText = findViewById(R.id.tv_versionName_value)

        // The list is cleared and then replaced with a new empty list, so the table starts from
        // nothing on every onCreate.
        versions.clear()
        versions = java.util.ArrayList()
        // Each feature block goes through trimIndent, which removes the common leading indent and
        // the blank first and last lines so only the feature lines remain; this entry is API level
        // 34 with the android14 icon.
        versions.add(OsVersionInfo(
            "Android 14",
            14,
            "October 4, 2023",
            " Android 14 gives you more control over your privacy with features like Nearby Device Discoverability and App Permission Controls. There do seem to be a few more obvious surface-level improvements in Android 14 already, such a new mechanism for providing visual alerts around incoming notifications and a long-under-development upgrade to make Android's side-swipe-in-back motion more user-friendly.",
            """
     In Android 14, users will have the option to increase the font size up to 200%, a significant improvement from the previous limit of 130% in earlier versions.
     In Android 14, the design language Material You, which was initially introduced in Android 12 and further enhanced in Android 13, undergoes a revision, resulting in updated default colors.
     In Android 14, battery life is improved through internal process optimization, resulting in increased efficiency for users. Moreover, users can now directly choose between regular energy-saving mode and extreme energy-saving mode for greater control over power consumption.
     """.trimIndent(),
            34
        )
        )
        // API level 33 entry; the icon switch maps 33 to android13.
        versions.add(OsVersionInfo(
            "Android 13",
            13,
            "August 15, 2022",
            "Build for user privacy with photo picker and notification permission. Improve productivity with themed app icons, per-app languages, and clipboard preview. Build for modern standards like Bluetooth LE Audio and MIDI 2.0 over USB. Deliver a better experience on tablets and large screens.",
            """
     The OS update also extends the available color-theming options by offering six new palettes relating to specific shades or complementary hues.
     Android 13 lets users toggle between two clock styles on the lock screen.
     The media player that appears in your notification area has a new look.
     """.trimIndent(),
            33
        )
        )
        // Android 12L and Android 12 share version number 12 but differ in API level, 32 against
        // 31, which is why the lookup keys on apiLevel rather than on version.
        versions.add(OsVersionInfo(
            "Android 12L",
            12,
            "March 7, 2022",
            "Android 12L is a special feature drop that makes Android 12 even better on large screens. We've upgraded and polished the system UI for large screens, made multitasking more powerful and intuitive, and improved our compatibility support for apps so they look better by default. We've also added a handful of developer APIs.",
            """
     In 12L, we've refined the UI to make Android more beautiful and easier to use on screens larger than 600sp—across notifications, quick settings, lockscreen, overview, home screen, and more.
     We've made multitasking more powerful and intuitive. 12L includes a new taskbar on large screens that lets users drag and drop an app into split screen mode and instantly switch apps on the fly. Make sure your apps are ready for split screen mode.
     Visual and stability improvements to compatibility mode in 12L provide a better experience for users and help all apps look better by default. Test your apps to make sure they're optimized for large screens.
     """.trimIndent(),
            32
        )
        )
        // API level 31 entry, shown with the android12 icon.
        versions.add(OsVersionInfo(
            "Android 12",
            12,
            "May 18, 2021",
            "Android 12 is the twelfth major release and 19th version of Android, the mobile operating system developed by the Open Handset Alliance led by Google. The first beta was released on May 18, 2021",
            """
     New Lockscreen and Notifications UI.
     Pixel Exclusive: Custom Lockscreen Clocks.
     Silky Home” for further improvements in One-Handed Usability.
     Monet” Wallpaper-based Expanded Theming System.
     Dedicated One-Handed Mode.
     Scrolling Screenshots.
     Improved Widgets
     """.trimIndent(),
            31
        )
        )
        // API level 30 entry, shown with the android11 icon.
        versions.add(OsVersionInfo(
            "Android 11",
            11,
            "September 8, 2020",
            "Android 11 is the eleventh major release and 18th version of Android, the mobile operating system developed by the Open Handset Alliance led by Google. It was released on September 8, 2020 and is the latest Android version to date.",
            """
     A more useful power button menu.
     Dynamic media controls.
     A built-in screen recorder.
     Greater control over conversation notifications.
     Recall cleared notifications with notification history.
     Pin your favorite apps in the share page.
     Schedule dark theme.
     Grant temporary permission to apps.
     """.trimIndent(),
            30
        )
        )
        // API level 29 entry, shown with the android10 icon.
        versions.add(OsVersionInfo(
            "Android 10",
            10,
            "September 3, 2019",
            "Android 10 focused on making your everyday life easier with features powered by on-device machine learning, as well as supporting new technologies like Fold ables and 5G. At the same time, with almost 50 changes related to privacy and security, Android 10 gives you greater protection, transparency, and control over your data.",
            """
     Live Caption.
     Smart Reply.
     Sound Amplifier.
     Gesture Navigation.
     Dark Theme.
     Privacy Controls.
     Location Controls.
     Security Updates.
     """.trimIndent(),
            29
        )
        )
        // API level 28 entry; the icon switch maps it to the drawable named andoid9.
        versions.add(OsVersionInfo(
            "Android 9", 9, "August 6, 2018",
            "The company claims it’s even smaller, faster, and more secure than the Oreo version. The OS will free up even more space on smart phones.The Pie version of Android Go also offers faster boot times, security features like verified boot, and a dashboard for tracking data consumption.",
            """
     New Gesture Navigation. Android has used a standard three-button navigation bar at the bottom of the screen for ages. ...
     Adaptive Battery and Brightness.
     App Actions.
     Slices.
     Improved Security Features.
     Digital Wellbeing.
     New Accessibility Menu. 
     New Screenshot Shortcut.
     """.trimIndent(),
            28
        )
        )
        // Version 8 stored with API level 27, which the icon switch maps to android8.
        versions.add(OsVersionInfo(
            "Android Oreo",
            8,
            "August 21, 2017",
            "Android Oreo ed on Android devices across a wide variety of form factors in both enterprise and consumer use cases.Oreo's newest features is a picture-in-picture (PIP)",
            """
     Picture-in-Picture. Nougat brought us native split-screen apps.
     Password Auto fill. 
     Notification Channels.
     Snooze Notifications.
     Notification Dots.
     New Emoji Styling.
     Smart Text Selection.
     Auto-Enable Wi-Fi.
     """.trimIndent(),
            27
        )
        )
        // Entry named Nought, version 7, API level 24, shown with the android7 icon.
        versions.add(OsVersionInfo(
            "Nought",
            7,
            "August 22, 2016",
            "Android Nougat opens up more ways for you to personalize your Android device. Decide how your data is used, the way you're notified, and what your display ",
            """
     Grouped Notifications. This is one of the best features rolled out by Google in Nougat.
     Split-screen Mode.
     Quick Settings Tiles.
     File System Permissions.
     Change Display Size.
     Data Saver Mode.
     New and Improved Emojis.
     Multi-language Support.
     """.trimIndent(),
            24
        )
        )
        // Marshmallow entry, API level 23, shown with the android6 icon.
        versions.add(OsVersionInfo(
            "Marshmallow",
            6,
            "October 5, 2015",
            "Android Marshmallow is the sixth major version of the Android operating system and the 13th version of Android.Along with new features and capabilities, Android 6.0 (API level 23) includes a variety of system changes and API behavior changes.",
            """
     Google Now on Tap.
     Improved Cut & Paste.
     Voice Search Directly From the Lock Screen.
     Check If Your Security Is Up to Date.
     App Permissions.
     Google Lives on the Settings Menu Now.
     Smart Lock for Passwords.
     App Power Saving Exceptions.
     """.trimIndent(),
            23
        )
        )
        // Lollipop entry, API level 21, shown with the android5 icon.
        versions.add(OsVersionInfo(
            "Lollipop",
            5,
            "June 25, 2014",
            "Android Lollipop is the fifth major version of the Android mobile operating system developed by Google and the 12th version of Android, spanning versions between 5.0 and 5.1.1.Pick up where you left off. The songs, photos, apps, and even recent searches from one of your Android devices can be immediately enjoyed across all of your",
            """
     Material Design. Right off the bat you'll notice the brand new interface in Lollipop, which Google calls “Material Design”. ...
     Tap and Go. ...
     Notifications and Interruptions. ...
     Priority Mode. ...
     Predict Battery Life. ...
     OK Google. ...
     New Quick Settings. ...
     Ambient Display.
     """.trimIndent(),
            21
        )
        )
        // Kit Kat entry, API level 19, the oldest in the table and shown with the android4 icon.
        versions.add(OsVersionInfo(
            "Kit Kat",
            4,
            " October 31, 2013",
            "Android KitKat is the codename for the eleventh Android mobile operating system, representing release version 4.4.Android 4.4 takes system performance to an all-time high by optimizing memory and improving your touchscreen so that it responds faster and more accurately",
            """
     Better Memory Management. KitKat is designed to run on devices with as little as 512MB of RAM.
     Improved Google Now.
     8 Google Now Tips and Tricks.
     Hangouts App Upgraded.
     Smarter Caller ID.
     Immersive Mode.
     Integration With Cloud Storage.
     Printing On The Go.
     """.trimIndent(),
            19
        )
        )


        // A linear scan over every entry with no break, so a later match would overwrite an
        // earlier one; each apiLevel appears once in the table, so at most one entry matches. For
        // os = 33 the second entry, Android 13, is chosen.
        for (i in versions.indices) {
            if (versions[i].apiLevel==osLevel)
                // The match is copied field by field into a new OsVersionInfo rather than kept as
                // the list element itself.
                selectedVersion= OsVersionInfo(
                versions[i].name,
                versions[i].version,
                versions[i].date,
                versions[i].detail,
                versions[i].feature,
                versions[i].apiLevel
            )

        }

        // A level outside the list (or no "os" extra) has nothing to show, so the screen closes.
        if (selectedVersion == null) {
            finish()
            return
        }
        // From here selectedVersion is non-null, since the null case already returned.
        nameText?.text=selectedVersion!!.name
        dateText?.text=selectedVersion!!.date
        // Each value goes through toString, so the text views receive text.
        versionNumberText?.text=selectedVersion!!.version.toString()
        detailText?.text=selectedVersion!!.detail.toString()
        featureText?.text=selectedVersion!!.feature.toString()
        apiLevelText?.text=selectedVersion!!.apiLevel.toString()

        // The icon is chosen from the API level shown on screen, parsed back to an Int. That text
        // came from apiLevel.toString(), so it equals selectedVersion.apiLevel; for Android 12L
        // the text 32 parses to 32 and selects android12l. Any level without a branch leaves
        // osIcon with the image the layout gives it.
        when(apiLevelText!!.text.toString().toInt()){
            19 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android4)
            21 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android5)
            22 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android5)
            23 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android6)
            24 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android7)
            25 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android7)
            26 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android8)
            27 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android8)
            28 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.andoid9)
            29 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android10)
            30 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android11)
            31 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android12)
            32 -> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android12l)
            33-> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android13)
            34-> findViewById<ImageView>(R.id.osIcon).setImageResource(R.drawable.android14)
            else -> {

            }
        }


    }

    /**
     * Releases the banner when the screen is destroyed; this also runs after the early finish,
     * when adView may already exist.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (adView != null) {
            adView!!.destroy()
        }
    }

    /**
     * Stops banner refresh while the screen is paused; premium users have a null adView and skip
     * this.
     */
    override fun onPause() {
        super.onPause()
        if (adView != null) {
            adView!!.stopAutoRefresh()
        }
    }

    /**
     * Restarts the refresh stopped in onPause, so the banner refreshes only while the screen is in
     * front.
     */
    override fun onResume() {
        super.onResume()
        if (adView != null) {
            adView!!.startAutoRefresh()
        }
    }

}
