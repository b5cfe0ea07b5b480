// Stand-in for the AppLovin SDK: the fullscreen ad screen, with the internal forward a dispatcher calls.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
