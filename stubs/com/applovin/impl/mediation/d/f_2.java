// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.mediation.d;

public class f_2 {
    public static void h(f_2 v0) {
    }

    public static void i(f_2 v0, com.applovin.impl.mediation.MaxErrorImpl v1) {
    }
}
