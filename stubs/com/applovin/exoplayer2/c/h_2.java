// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.exoplayer2.c;

public class h_2 {
}
