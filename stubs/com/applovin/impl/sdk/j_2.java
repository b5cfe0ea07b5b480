// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk;

public class j_2 {
    public static void g(j_2 v0) {
    }

    public static void h(j_2 v0) {
    }
}
