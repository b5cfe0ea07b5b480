/*
 * Stores a single target object and runs one of fifteen actions picked by kind, most of them a
 * static call on target. The largest branch checks whether a ConstraintTrackingWorker can hand its
 * work to the worker class named in its input data. It resolves the class, loads the work spec and
 * checks constraints, then either sets Failure or Retry on the worker's future or starts the
 * delegate and attaches a completion listener. Other branches save a string queue to
 * SharedPreferences, log an app-start trace, and update AutoScanActivity's count view and progress
 * bar from its installed-app list.
 */
package app.background.task;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodec;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.google.common.util.concurrent.ListenableFuture;
import constraints.ConstraintsTracker;
import futures.BaseFuture;
import futures.SettableResultFuture;
import kotlin.jvm.internal.Intrinsics;
import messaging.PersistedQueue;
import metrics.ProcessState;
import metrics.TraceRecord;
import protobuf.GeneratedMessage;
import software.solvefen.phone.update.activities.AutoScanActivity;
import trackers.ConstraintTrackers;
import worker.ConstraintTrackingTag;
import worker.DelegateCompletionRunnable;
import worklog.WorkLogger;
import workmanager.WorkManagerCore;
import workspec.WorkSpecEntry;
import workspec.WorkSpecQueries;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 13 select named cases, and any other value runs the AutoScanActivity branch.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackDatabase t = (QueryCallbackDatabase) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                throw null;
            }
            case 1: {
                ConstraintTrackingWorker t = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                // If the future already holds a cancellation, the branch ends before any delegate
                // is created or any result is set.
                if (t.future.value instanceof BaseFuture.Cancellation) {
                    return;
                }
                // A missing key and a non-String value both leave className null, and the code
                // below treats them the same way.
                Object classNameValue = t.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String className = classNameValue instanceof String ? (String) classNameValue : null;
                WorkLogger logger = WorkLogger.get();
                Intrinsics.checkNotNullExpressionValue(logger, "get()");
                // A null or empty name fails the work at once and is logged at error level.
                if (className == null || className.length() == 0) {
                    logger.error(ConstraintTrackingTag.TAG, "No worker to delegate to.");
                    SettableResultFuture<ListenableWorker.Result> future = t.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                // The delegate is stored on t before the null check, and the try block below reads
                // it back from that field. A factory that returns null fails the work, but that
                // case logs only at debug level.
                t.delegate = t.getWorkerFactory().a(t.getApplicationContext(), className, t.e);
                if (t.delegate == null) {
                    logger.debug(ConstraintTrackingTag.TAG, "No worker to delegate to.");
                    SettableResultFuture<ListenableWorker.Result> future = t.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                WorkManagerCore workManager = WorkManagerCore.getInstance(t.getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                // The spec is fetched by this worker's own id, and if no spec is stored the result
                // is Failure, never Retry.
                WorkSpecQueries workSpecQueries = workManager.workDatabase.workSpecDao();
                String workSpecId = t.getId().toString();
                Intrinsics.checkNotNullExpressionValue(workSpecId, "id.toString()");
                WorkSpecEntry workSpec = workSpecQueries.getWorkSpec(workSpecId);
                if (workSpec == null) {
                    SettableResultFuture<ListenableWorker.Result> future = t.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Failure());
                    return;
                }
                ConstraintTrackers trackers = workManager.trackers;
                Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                // The tracker is given a one-element list holding only this spec, so
                // areAllConstraintsMet answers for this id alone. Unmet constraints produce Retry,
                // which makes WorkManager reschedule the work instead of running the delegate now.
                ConstraintsTracker constraints = new ConstraintsTracker(trackers, t);
                constraints.replace(CollectionsKt.listOf(workSpec));
                if (!constraints.areAllConstraintsMet(workSpecId)) {
                    logger.debug(ConstraintTrackingTag.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                    SettableResultFuture<ListenableWorker.Result> future = t.future;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.set(new ListenableWorker.Result.Retry());
                    return;
                }
                logger.debug(ConstraintTrackingTag.TAG, "Constraints met for delegate " + className);
                try {
                    ListenableWorker delegate = t.delegate;
                    Intrinsics.checkNotNull(delegate);
                    // startWork() is called on the current thread. The listener is a
                    // DelegateCompletionRunnable over t and the returned future, and it runs on
                    // t's background executor once that future finishes.
                    ListenableFuture<ListenableWorker.Result> delegateWork = delegate.startWork();
                    Intrinsics.checkNotNullExpressionValue(delegateWork, "delegate!!.startWork()");
                    delegateWork.addListener(new DelegateCompletionRunnable(t, 0, delegateWork), t.getBackgroundExecutor());
                    return;
                } catch (Throwable th) {
                    String tag = ConstraintTrackingTag.TAG;
                    String message = androidx.fragment.app.r_2.a("Delegated worker ", className, " threw exception in startWork.");
                    if (((WorkLogger.LogcatWorkLogger) logger).minimumLevel <= 3) {
                        Log.d(tag, message, th);
                    }
                    // Every exit of this branch sets exactly one result on t.future, except the
                    // cancellation exit and the successful start, which returns after only
                    // attaching the listener.
                    synchronized (t.f) {
                        if (t.g) {
                            logger.debug(tag, "Constraints were unmet, Retrying.");
                            SettableResultFuture<ListenableWorker.Result> future = t.future;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new ListenableWorker.Result.Retry());
                        } else {
                            SettableResultFuture<ListenableWorker.Result> future = t.future;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new ListenableWorker.Result.Failure());
                        }
                    }
                    return;
                }
            }
            // Kinds 2 and 4 through 11 each forward target to one static call. Kind 3 starts the
            // MediaCodec on whichever thread executes run().
            case 2: com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.a_2) target); return;
            case 3: ((MediaCodec) target).start(); return;
            case 4: com.applovin.impl.adview.activity.b.a_2.j((com.applovin.impl.adview.activity.b.a_2) target); return;
            case 5: com.applovin.impl.adview.activity.b.g_2.n((com.applovin.impl.adview.activity.b.g_2) target); return;
            case 6: MaxFullscreenAdImpl.k((MaxFullscreenAdImpl) target); return;
            case 7: com.applovin.impl.sdk.a.b_2.d((com.applovin.impl.sdk.a.b_2) target); return;
            case 8: com.applovin.impl.sdk.a.g_2.k((com.applovin.impl.sdk.a.g_2) target); return;
            case 9: com.applovin.impl.sdk.b.b_2.d((com.applovin.impl.sdk.b.b_2) target); return;
            case 10: com.applovin.impl.sdk.n_2.b((com.applovin.impl.sdk.n_2) target); return;
            case 11: com.applovin.impl.sdk.network.f_2.e((com.applovin.impl.sdk.network.f_2) target); return;
            case 12: {
                PersistedQueue t = (PersistedQueue) target;
                // The list's monitor is held across both the join and the write, so the saved
                // string reflects a single snapshot of items as seen under that lock.
                synchronized (t.items) {
                    SharedPreferences.Editor edit = t.preferences.edit();
                    StringBuilder sb = new StringBuilder();
                    // Every item is followed by the separator, the last one included; for example,
                    // items "a" and "b" with separator "," are stored as "a,b,".
                    for (String item : t.items) {
                        sb.append(item);
                        sb.append(t.separator);
                    }
                    // commit() writes synchronously on this thread and overwrites whatever was
                    // previously saved under queueName.
                    edit.putString(t.queueName, sb.toString()).commit();
                }
                return;
            }
            case 13: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                GeneratedMessage.Builder builder = appStartTrace.e;
                // The built message is cast to TraceRecord and logged with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.b.log((TraceRecord) builder.build(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            default: {
                // Shows the installed-app count minus one and uses the same number as the progress
                // bar maximum. For example, 40 apps give the text "39" and a max of 39, while an
                // empty list gives -1.
                AutoScanActivity t = (AutoScanActivity) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                TextView textView = t.appsCountView;
                Intrinsics.checkNotNull(textView);
                List<ApplicationInfo> list = t.installedApps;
                // installedApps must already be filled, which ScanRunnable's default branch does,
                // or checkNotNull throws NullPointerException; the same requirement holds for both
                // views.
                Intrinsics.checkNotNull(list);
                textView.setText(String.valueOf(list.size() - 1));
                ProgressBar progressBar = t.scannerProgressBar;
                Intrinsics.checkNotNull(progressBar);
                progressBar.setMax(list.size() - 1);
                return;
            }
        }
    }
}
