// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void i(a_2 v0, com.applovin.exoplayer2.v_2 v1, com.applovin.exoplayer2.c.h_2 v2) {
        }

        public static void d(a_2 v0, Exception v1) {
        }

        public static void c(a_2 v0, com.applovin.exoplayer2.c.e_2 v1) {
        }
    }
}
