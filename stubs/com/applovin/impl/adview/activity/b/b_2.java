// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.adview.activity.b;

public class b_2 {
    public static void k(b_2 v0) {
    }
}
