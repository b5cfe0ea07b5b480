// Stand-in for the AppLovin MAX SDK: a fullscreen ad (see MaxFullscreenAdImpl).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final MaxFullscreenAdImpl impl = new MaxFullscreenAdImpl();

    public MaxAppOpenAd(String adUnitId, Context context) {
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
