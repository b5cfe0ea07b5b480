// Stand-in for WorkManager (ConstraintTrackingWorker): starts the worker named in its input once
// that work's constraints are met (MultiTaskRunnable kind 1), reporting into future.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.List;

import app.background.task.MultiTaskRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import constraints.ConstraintsTracker;
import futures.SettableResultFuture;

/**
 * Unlike WorkManager's class, this stub has no onStopped override, so stopping it does not stop
 * the delegate worker.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements ConstraintsTracker.Callback {
    public final WorkerParameters e;
    public final Object f = new Object();
    public volatile boolean g;
    public final SettableResultFuture<ListenableWorker.Result> future = SettableResultFuture.create();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context appContext, WorkerParameters parameters) {
        super(appContext, parameters);
        this.e = parameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new MultiTaskRunnable(this, 1));
        return future;
    }

    @Override
    public void onConstraintsNotMet(List<String> workSpecIds) {
        synchronized (f) {
            g = true;
        }
    }
}
