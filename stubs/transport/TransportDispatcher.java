// Stand-in for Firebase Performance's transport manager (R8-renamed): keeps every metric it is
// given instead of uploading it.
package transport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.background.task.QueryRunnable;
import metrics.MetricRecord;
import metrics.ProcessState;
import metrics.TraceRecord;
import perflogging.Logger;

public class TransportDispatcher {
    public static final Logger logger = Logger.getInstance();
    private static final TransportDispatcher INSTANCE = new TransportDispatcher();

    /**
     * Runs each task at once on the calling thread in this stub, unlike Firebase Performance,
     * which queues logging work on a background executor.
     */
    public Executor executor = Runnable::run;
    public final List<MetricRecord> sent = new CopyOnWriteArrayList<>();

    public static TransportDispatcher getInstance() {
        return INSTANCE;
    }

    /** Wraps the trace in a metric on the executor (the app's QueryRunnable) and dispatches it. */
    public void log(TraceRecord trace, ProcessState state) {
        executor.execute(new QueryRunnable(this, trace, state, 2));
    }

    public void dispatch(MetricRecord.Builder builder, ProcessState state) {
        builder.copyOnWrite();
        MetricRecord.setProcessState(builder.instance, state);
        sent.add(builder.build());
    }
}
