// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.sdk.e;

public class s_2 {
    public static void c(s_2 v0) {
    }
}
