// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.b;

public class b_2 {
    public static void a(b_2 v0) {
    }

    public static void d(b_2 v0) {
    }
}
