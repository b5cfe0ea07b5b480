// Stand-in for Firebase Performance's memory gauge reading (R8-renamed).
package metrics;

public final class GaugeReading {
    private final long timestampUs;
    private final int usedAppJavaHeapMemoryKb;

    public GaugeReading(long timestampUs, int usedAppJavaHeapMemoryKb) {
        this.timestampUs = timestampUs;
        this.usedAppJavaHeapMemoryKb = usedAppJavaHeapMemoryKb;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public int getUsedAppJavaHeapMemoryKb() {
        return usedAppJavaHeapMemoryKb;
    }
}
