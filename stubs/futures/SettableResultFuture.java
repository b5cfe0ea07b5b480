// Stand-in for androidx.work futures (SettableFuture): a future completed from outside.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableResultFuture<V> extends BaseFuture<V> {
    public static <V> SettableResultFuture<V> create() {
        return new SettableResultFuture<>();
    }

    public boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /** Completes this future with the outcome of other, once other is done. */
    public void setFuture(ListenableFuture<? extends V> other) {
        // Unlike SettableFuture, cancelling this future does not cancel other here, and nothing is
        // reported when this future is already done.
        other.addListener(() -> {
            Object outcome = other instanceof BaseFuture ? ((BaseFuture<?>) other).value : null;
            if (outcome != null) {
                complete(outcome);
                return;
            }
            try {
                set(other.get());
            } catch (java.util.concurrent.CancellationException e) {
                cancel(false);
            } catch (java.util.concurrent.ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                setException(e);
            }
        }, Runnable::run);
    }
}
