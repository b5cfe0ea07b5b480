// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.adview.activity.b;

public class e_2 {
    public static void n(e_2 v0) {
    }

    public static void k(e_2 v0) {
    }

    public static void p(e_2 v0) {
    }

    public static void q(e_2 v0) {
    }

    public void te() {
    }
}
