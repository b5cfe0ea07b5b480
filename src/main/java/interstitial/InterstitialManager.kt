/*
 * Builds a MaxInterstitialAd for the unit id in R.string.interstitial_applovin, attaches a
 * listener and starts loading. The listener shows the ad as soon as it loads. Every ending path
 * (hidden, load failure, display failure) goes through complete, which destroys the ad and then
 * runs the callback.
 */
package interstitial

import adcallback.AdCallback
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import software.solvefen.phone.update.R

/**
 * Loads one interstitial and shows it as soon as it is loaded. The callback runs once, after the
 * ad is closed or when loading or showing fails.
 */
class InterstitialManager {
    fun show(activity: Activity, callback: AdCallback) {
        val interstitialAd = MaxInterstitialAd(activity.getString(R.string.interstitial_applovin), activity)
        interstitialAd.setListener(object : MaxAdListener {
            // Guards against a second ending event, such as a display failure followed by hidden,
            // running the callback twice.
            private var completed = false

            private fun complete() {
                if (completed) return
                completed = true
                // The ad is destroyed before the callback runs, so the callback never deals with a
                // live ad.
                interstitialAd.destroy()
                callback.onComplete()
            }

            override fun onAdLoaded(ad: MaxAd) {
                interstitialAd.showAd()
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
                complete()
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                complete()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                complete()
            }
        })
        // The listener is set before loading, so no load result can be missed.
        interstitialAd.loadAd()
    }
}
