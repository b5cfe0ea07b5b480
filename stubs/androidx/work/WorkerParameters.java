// Stand-in for WorkManager (WorkerParameters): what a worker is started with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Unlike WorkManager's, which exposes these through getters, the fields here are public.
 */
public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final WorkerFactory workerFactory;
    public final Executor backgroundExecutor;

    public WorkerParameters(UUID id, Data inputData, WorkerFactory workerFactory, Executor backgroundExecutor) {
        this.id = id;
        this.inputData = inputData;
        this.workerFactory = workerFactory;
        this.backgroundExecutor = backgroundExecutor;
    }
}
