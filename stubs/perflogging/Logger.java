// Stand-in for Firebase Performance's Android logger (R8-renamed): writes to logcat.
package perflogging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Always logs here; Firebase's logger writes only when logcat output is enabled.
     */
    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }

    public void error(String message) {
        Log.e("FirebasePerformance", message);
    }
}
