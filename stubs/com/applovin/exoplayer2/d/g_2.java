// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.exoplayer2.d;

public class g_2 {
    public static class a_2 {
        public static void c(a_2 v0, g_2 v1) {
        }

        public static void e(a_2 v0, g_2 v1) {
        }
    }
}
