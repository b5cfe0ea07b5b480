// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk;

public class g_2 {
    public static void k(g_2 v0) {
    }
}
