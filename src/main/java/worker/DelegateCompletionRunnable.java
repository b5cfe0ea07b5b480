/*
 * Settles a ConstraintTrackingWorker's future once per run, choosing between a Retry result and
 * the delegate's own future. The check and the set happen while holding the lock on the worker's
 * field, so the choice and the completion are made together.
 */
package worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs when a delegated worker's work is done (kind 0): the tracking worker takes over its outcome,
 * or retries when its constraints became unmet meanwhile.
 */
public final class DelegateCompletionRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final int kind;
    public final ListenableFuture<ListenableWorker.Result> delegateWork;

    public DelegateCompletionRunnable(ConstraintTrackingWorker worker, int kind, ListenableFuture<ListenableWorker.Result> delegateWork) {
        this.worker = worker;
        this.kind = kind;
        this.delegateWork = delegateWork;
    }

    @Override
    public void run() {
        synchronized (worker.f) {
            if (worker.g) {
                worker.future.set(new ListenableWorker.Result.Retry());
            } else {
                // setFuture chains the result, so the tracking worker completes with whatever the
                // delegate's work completes with.
                worker.future.setFuture(delegateWork);
            }
        }
    }
}
