// Stand-in for the AppLovin MAX SDK: a fullscreen ad (see MaxFullscreenAdImpl).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public class MaxAppOpenAd extends MaxFullscreenAdImpl {
    /**
     * Both arguments are ignored, while the SDK loads ads for this unit id.
     */
    public MaxAppOpenAd(String adUnitId, Context context) {
    }
}
