// Stand-in for Guava/AndroidX concurrent (ListenableFuture): a Future that runs listeners once done.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
