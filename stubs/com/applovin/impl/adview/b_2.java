// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.adview;

public class b_2 {
    public static void t(b_2 v0) {
    }

    public static void p(b_2 v0) {
    }

    public static void r(b_2 v0) {
    }
}
