// Stand-in for Firebase Performance's init provider: the app start time, taken when the class loads.
package com.google.firebase.perf.provider;

import perfutil.Timer;

public final class FirebasePerfProvider {
    private static final Timer APP_START_TIME = new Timer();

    private FirebasePerfProvider() {
    }

    public static Timer getAppStartTime() {
        return APP_START_TIME;
    }
}
