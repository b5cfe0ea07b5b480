// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.utils;

public class m_2 {
    public static void F(com.applovin.sdk.AppLovinAdDisplayListener v0, com.applovin.sdk.AppLovinAd v1) {
    }

    public static void N(com.applovin.sdk.AppLovinPostbackListener v0, String v1) {
    }

    public static void R(com.applovin.adview.AppLovinAdViewEventListener v0, com.applovin.sdk.AppLovinAd v1, com.applovin.adview.AppLovinAdView v2) {
    }

    public static void M(com.applovin.adview.AppLovinAdViewEventListener v0, com.applovin.sdk.AppLovinAd v1, com.applovin.adview.AppLovinAdView v2) {
    }
}
