// Stand-in for WorkManager (ListenableWorker): a unit of background work and what it reads from
// its parameters.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters parameters;

    public ListenableWorker(Context appContext, WorkerParameters parameters) {
        // Neither argument is null-checked here, unlike ListenableWorker, which throws
        // IllegalArgumentException for either; a null context throws NullPointerException instead.
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return parameters.id;
    }

    public final Data getInputData() {
        return parameters.inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }

    public Executor getBackgroundExecutor() {
        return parameters.backgroundExecutor;
    }

    public abstract ListenableFuture<Result> startWork();

    public abstract static class Result {
        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
