// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.mediation.d;

public class e_2 {
    public static void m(e_2 v0, com.applovin.impl.mediation.MaxErrorImpl v1) {
    }

    public static void l(e_2 v0) {
    }
}
