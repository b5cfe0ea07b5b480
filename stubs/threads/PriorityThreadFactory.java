// Stand-in for Firebase concurrency internals: makes named threads that run with the given
// process priority and StrictMode thread policy (null keeps the thread's own policy).
package threads;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.background.task.MixedTaskRunnable;

public class PriorityThreadFactory implements ThreadFactory {
    private final AtomicLong count = new AtomicLong();
    private final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new MixedTaskRunnable(this, 4, runnable),
                String.format(Locale.ROOT, "%s Thread #%d", prefix, count.getAndIncrement()));
    }
}
