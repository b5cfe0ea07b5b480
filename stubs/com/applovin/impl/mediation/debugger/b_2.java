// Stand-in for the AppLovin SDK: an internal class the app's dispatcher runnables name; only the calls they make (no-ops here).
package com.applovin.impl.mediation.debugger;

public class b_2 {
    public void showMediationDebugger() {
    }
}
