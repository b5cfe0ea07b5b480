// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.utils;

public class u_2 {
    public static void f(a_2 v0) {
    }

    public static void g(a_2 v0) {
    }

    public static class a_2 {
    }
}
