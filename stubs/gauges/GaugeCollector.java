// Stand-in for Firebase Performance's memory gauge collector (R8-renamed): reads the Java heap in use.
package gauges;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import metrics.GaugeReading;
import perflogging.Logger;
import perfutil.Timer;

public class GaugeCollector {
    public static final Logger logger = Logger.getInstance();

    public final Queue<GaugeReading> readings = new ConcurrentLinkedQueue<>();

    /** A reading stamped with the current time measured from time; null without a time. */
    public GaugeReading collect(Timer time) {
        if (time == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        // The int cast here wraps on overflow, where Firebase's collector saturates.
        int usedKb = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
        return new GaugeReading(time.wallClockMicros + time.getDuration(), usedKb);
    }
}
