// Stand-in for WorkManager (CoroutineWorker): runs doWork on the background executor into the
// future f; cancelling f cancels the job e (TaskRunnable kind 2).
package androidx.work;

import android.content.Context;

import java.util.concurrent.CancellationException;

import app.background.task.TaskRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import futures.SettableResultFuture;

public abstract class CoroutineWorker extends ListenableWorker {
    public final Job e = new Job();
    public final SettableResultFuture<Result> f = SettableResultFuture.create();

    public CoroutineWorker(Context appContext, WorkerParameters parameters) {
        super(appContext, parameters);
        f.addListener(new TaskRunnable(this, 2), parameters.backgroundExecutor);
    }

    public abstract Result doWork() throws Exception;

    @Override
    public final ListenableFuture<Result> startWork() {
        // doWork runs on the parameters' background executor here, unlike CoroutineWorker, whose
        // suspending doWork runs on Dispatchers.Default by default.
        getBackgroundExecutor().execute(() -> {
            if (e.isCancelled()) {
                return;
            }
            try {
                f.set(doWork());
            } catch (Exception ex) {
                f.setException(ex);
            }
        });
        return f;
    }

    /** The work's job; once cancelled it stays cancelled. */
    public static final class Job {
        private volatile CancellationException cause;
        private volatile boolean cancelled;

        public void cancel(CancellationException cause) {
            this.cause = cause;
            this.cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
