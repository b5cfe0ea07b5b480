// Stand-in for Play Billing: the R8-renamed billing logger, writing to android.util.Log.
package billinglogs;

import android.util.Log;

public final class BillingLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
