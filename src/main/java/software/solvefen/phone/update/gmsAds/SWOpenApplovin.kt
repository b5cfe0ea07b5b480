/*
 * Registers itself with the Application for activity lifecycle events and as the listener of one
 * MaxAppOpenAd, so one object both tracks the foreground and reacts to ad events.
 * startedActivities counts started activities, and a rise from zero to one counts as a return to
 * the foreground. Closing an ad or failing to show it triggers the next load, while a load failure
 * waits for the next return. Premium is read from shared preferences on every check, so a purchase
 * during the session stops further ads.
 */
package software.solvefen.phone.update.gmsAds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import software.solvefen.phone.update.R

/**
 * App-open ad for non-premium users: keeps one ad loaded and shows it when the app comes to the
 * foreground (its first started activity), then loads the next one once it is closed.
 */
class SWOpenApplovin(private val context: Context) : Application.ActivityLifecycleCallbacks, MaxAdListener {
    private val appOpenAd = MaxAppOpenAd(context.getString(R.string.app_open_applovin), context)
    private var startedActivities = 0
    private var changingConfigurations = false

    init {
        appOpenAd.setListener(this)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        if (!isPremium()) appOpenAd.loadAd()
    }

    private fun isPremium(): Boolean =
        context.getSharedPreferences("PremiumUser", Context.MODE_PRIVATE).getBoolean("premium", false)

    private fun showAdIfReady() {
        if (isPremium()) return
        // When no ad is ready yet, a load is started instead, so an ad can show on the next
        // return.
        if (appOpenAd.isReady) appOpenAd.showAd() else appOpenAd.loadAd()
    }

    override fun onActivityStarted(activity: Activity) {
        // A restart for a configuration change is not a return to the foreground.
        if (++startedActivities == 1 && !changingConfigurations) showAdIfReady()
    }

    override fun onActivityStopped(activity: Activity) {
        // On rotation the activity stops with the flag true and the count goes from 1 to 0; its
        // restart brings the count back to 1 but is skipped, and the next stop resets the flag.
        // Moving between two activities keeps the count above zero, because the new one starts
        // before the old one stops.
        changingConfigurations = activity.isChangingConfigurations
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
        appOpenAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        appOpenAd.loadAd()
    }
}
