// Stand-in for the AppLovin MAX SDK: a fullscreen ad (see MaxFullscreenAdImpl).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final MaxFullscreenAdImpl impl = new MaxFullscreenAdImpl();

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        impl.setListener(listener);
    }

    public void loadAd() {
        impl.loadAd();
    }

    public boolean isReady() {
        return impl.isReady();
    }

    public void showAd() {
        impl.showAd();
    }

    public void destroy() {
        impl.destroy();
    }
}
