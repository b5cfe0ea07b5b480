// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk;

public class n_2 {
    public static void j(n_2 v0) {
    }

    public static void b(n_2 v0) {
    }

    public static void e(n_2 v0) {
    }

    public static void g(n_2 v0) {
    }

    public static void f(n_2 v0, com.applovin.sdk.AppLovinSdk.SdkInitializationListener v1) {
    }
}
