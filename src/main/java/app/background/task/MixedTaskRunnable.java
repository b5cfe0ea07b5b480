/*
 * Stores a target and one argument so that run() can perform one of seven actions chosen by kind.
 * Some branches forward to static calls. Others run a runnable under a thread factory's priority
 * and StrictMode policy, complete a TaskCompletionSource from a ResultSupplier, or store a gauge
 * reading collected for a Timer.
 */
package app.background.task;

import android.app.Activity;
import android.os.StrictMode;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

import gauges.GaugeCollector;
import kotlin.jvm.internal.Intrinsics;
import perflogging.Logger;
import messaging.ResultSupplier;
import metrics.GaugeReading;
import threads.PriorityThreadFactory;
import perfutil.Timer;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class MixedTaskRunnable implements Runnable {
    /**
     * Values 0 to 5 have dedicated cases, and anything else is treated as a gauge collection, so
     * target must then be a GaugeCollector.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The argument order here is target, kind, arg, unlike the runnables that carry four objects.
     */
    public MixedTaskRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackDatabase t = (QueryCallbackDatabase) target;
                String query = (String) arg;
                Intrinsics.checkNotNullParameter(t, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 1: com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) target, (Exception) arg); return;
            case 2: com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) target, (MaxErrorImpl) arg); return;
            case 3: com.applovin.impl.mediation.g_2.j((com.applovin.impl.mediation.g_2) target, (Activity) arg); return;
            case 4: {
                PriorityThreadFactory factory = (PriorityThreadFactory) target;
                Runnable runnable = (Runnable) arg;
                // Priority and policy are set on the thread executing run() before the wrapped
                // runnable starts, and they stay in effect on that thread afterwards.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                // A null policy keeps whatever StrictMode policy the thread already has.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 5: {
                ResultSupplier supplier = (ResultSupplier) target;
                TaskCompletionSource source = (TaskCompletionSource) arg;
                try {
                    // Any Exception from compute() completes the source exceptionally instead of
                    // escaping run(), while Errors are not caught and still propagate.
                    source.setResult(supplier.compute());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }
            default: {
                GaugeCollector t = (GaugeCollector) target;
                Timer time = (Timer) arg;
                Logger logger = GaugeCollector.logger;
                GaugeReading reading = t.collect(time);
                // A null reading is skipped, so readings only grows by non-null entries.
                if (reading != null) {
                    t.readings.add(reading);
                }
                return;
            }
        }
    }
}
