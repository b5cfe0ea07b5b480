// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk;

public class ae {
    public static void a(ae v0, android.webkit.WebView v1) {
    }

    public static void c(ae v0) {
    }
}
