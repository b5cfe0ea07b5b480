// Stand-in for the AppLovin MAX SDK: the shared part of interstitial and app-open ads. A load is
// reported as loaded; showing a loaded ad reports it displayed and then hidden (nothing is drawn).
package com.applovin.impl.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxFullscreenAdImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean loading;
    private boolean destroyed;

    public static void k(MaxFullscreenAdImpl ad) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading || destroyed) return;
        loading = true;
        // Every load succeeds one main-thread turn later and onAdLoadFailed is never called,
        // unlike the SDK, which fetches an ad over the network and can fail.
        handler.post(() -> {
            loading = false;
            if (destroyed) return;
            loadedAd = new MaxAd() {};
            if (listener != null) listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void showAd() {
        MaxAd ad = isReady() ? loadedAd : null;
        loadedAd = null;
        handler.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(new MaxAd() {}, new MaxErrorImpl());
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        handler.removeCallbacksAndMessages(null);
    }
}
