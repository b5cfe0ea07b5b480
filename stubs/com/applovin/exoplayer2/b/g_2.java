// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void a(a_2 v0, Exception v1) {
        }

        public static void i(a_2 v0, com.applovin.exoplayer2.c.e_2 v1) {
        }
    }
}
