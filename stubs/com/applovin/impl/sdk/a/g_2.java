// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.a;

public class g_2 {
    public static void r(g_2 v0) {
    }

    public static void s(g_2 v0) {
    }

    public static void n(g_2 v0) {
    }

    public static void k(g_2 v0) {
    }

    public static void q(g_2 v0) {
    }

    public static void l(g_2 v0) {
    }
}
