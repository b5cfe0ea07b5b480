// Stand-in for play-services-tasks internals: a task completed from outside by a result or an
// exception, read through the real Task it holds.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletableTask<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public Task<T> getTask() {
        return source.getTask();
    }

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setException(Exception e) {
        source.setException(e);
    }

    /** What a deferred call reports its outcome to. */
    public interface ResultCallback {
    }

    /** Reports to its owning task. */
    public static class ResultHandler implements ResultCallback {
        public final CompletableTask this$0;

        public ResultHandler(CompletableTask owner) {
            this.this$0 = owner;
        }
    }
}
