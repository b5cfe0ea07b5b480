// Stand-in for Firebase Performance's timer (R8-renamed): a point in time on three clocks, and the time since it.
package perfutil;

import android.os.SystemClock;

public class Timer {
    public long wallClockMicros;
    public long elapsedMicros;
    public long uptimeMicros;

    public Timer() {
        start();
    }

    public Timer(long wallClockMicros, long elapsedMicros, long uptimeMicros) {
        this.wallClockMicros = wallClockMicros;
        this.elapsedMicros = elapsedMicros;
        this.uptimeMicros = uptimeMicros;
    }

    /** Sets this point to now. */
    public void start() {
        wallClockMicros = System.currentTimeMillis() * 1000L;
        elapsedMicros = System.nanoTime() / 1000L;
        uptimeMicros = SystemClock.uptimeMillis() * 1000L;
    }

    /** Microseconds since this point. */
    public long getDuration() {
        return System.nanoTime() / 1000L - elapsedMicros;
    }
}
