// Stand-in for WorkManager (Logger): logs to logcat from minimumLevel up (Log.INFO by default).
package worklog;

import android.util.Log;

public abstract class WorkLogger {
    private static WorkLogger instance;

    /**
     * Nothing here replaces this INFO-level logcat logger, unlike WorkManager's Logger, which has
     * a setter.
     */
    public static synchronized WorkLogger get() {
        if (instance == null) {
            instance = new LogcatWorkLogger(Log.INFO);
        }
        return instance;
    }

    public abstract void debug(String tag, String message);

    public abstract void error(String tag, String message);

    public static class LogcatWorkLogger extends WorkLogger {
        public int minimumLevel;

        public LogcatWorkLogger(int minimumLevel) {
            this.minimumLevel = minimumLevel;
        }

        @Override
        public void debug(String tag, String message) {
            if (minimumLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (minimumLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }
    }
}
