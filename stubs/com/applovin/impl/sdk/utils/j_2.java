// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.utils;

public class j_2 {
    public static void a(android.content.Context v0) {
    }
}
