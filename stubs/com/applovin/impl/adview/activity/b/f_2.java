// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.adview.activity.b;

public class f_2 {
    public static void n(f_2 v0) {
    }

    public static void k(f_2 v0) {
    }
}
