// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk;

public class ad_2 {
    public static void b(ad_2 v0, java.lang.ref.WeakReference v1) {
    }
}
