// Stand-in for WorkManager (WorkerFactory): builds a worker from its class name through its
// (Context, WorkerParameters) constructor; null when that is not possible.
package androidx.work;

import android.content.Context;

import worklog.WorkLogger;

/**
 * Concrete here with no createWorker step, unlike WorkManager's abstract WorkerFactory.
 */
public class WorkerFactory {
    public ListenableWorker a(Context context, String className, WorkerParameters parameters) {
        try {
            Class<? extends ListenableWorker> type = Class.forName(className).asSubclass(ListenableWorker.class);
            return type.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            WorkLogger.get().error("WM-WorkerFactory", "Could not instantiate " + className);
            return null;
        }
    }
}
