// Stand-in for the AppLovin SDK: its internal log helper, as androidx.activity.ExecutorComponentFactory calls it.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
