// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.privacy.a;

public class i_2 {
    public static void c(i_2 v0, e_2 v1, android.app.Activity v2) {
    }
}
