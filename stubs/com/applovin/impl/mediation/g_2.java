// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.mediation;

public class g_2 {
    public static void q(g_2 v0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters v1, android.app.Activity v2) {
    }

    public static void e(g_2 v0, Runnable v1, com.applovin.impl.mediation.b.a_2 v2) {
    }

    public static void j(g_2 v0, android.app.Activity v1) {
    }

    public static void s(g_2 v0) {
    }
}
