// Stand-in for the AppLovin MAX SDK: a fullscreen ad (see MaxFullscreenAdImpl).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class MaxInterstitialAd extends MaxFullscreenAdImpl {
    public MaxInterstitialAd(String adUnitId, Activity context) {
    }
}
