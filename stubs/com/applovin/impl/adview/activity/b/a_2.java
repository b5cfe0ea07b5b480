// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.adview.activity.b;

public class a_2 {
    public static void e(a_2 v0, String v1) {
    }

    public static void j(a_2 v0) {
    }
}
