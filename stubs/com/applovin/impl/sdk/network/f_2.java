// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.network;

public class f_2 {
    public static void d(f_2 v0) {
    }

    public static void e(f_2 v0) {
    }
}
