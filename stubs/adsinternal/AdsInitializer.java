// Stand-in for Google Mobile Ads initialization: loads the configuration flags (defaults only here).
package adsinternal;

import android.content.Context;

import adsclient.AdsConfig;

public final class AdsInitializer {
    public static final String backgroundInitFlag = "init_on_bg_thread";

    public static void initialize(Context context) {
        AdsConfig.instance.flags.putIfAbsent(backgroundInitFlag, Boolean.FALSE);
    }
}
