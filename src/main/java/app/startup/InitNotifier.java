/*
 * A one-shot notifier. Listeners collect in a list, and the first notifyInitialized call runs each
 * of them once, in the order they were added; later calls return at once.
 */
package app.startup;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners, once, that the app's registry is set up. */
public final class InitNotifier {
    public interface InitListener {
        void onInitialized();
    }

    private final List<InitListener> listeners = new ArrayList<>();
    private boolean notified;

    public synchronized void addListener(InitListener listener) {
        listeners.add(listener);
    }

    public void notifyInitialized() {
        List<InitListener> toNotify;
        synchronized (this) {
            if (notified) {
                return;
            }
            notified = true;
            // The list is copied under the lock and the listeners are called outside it, so a
            // listener can call addListener without blocking. Listeners added during or after
            // notification are never run.
            toNotify = new ArrayList<>(listeners);
        }
        for (InitListener listener : toNotify) {
            listener.onInitialized();
        }
    }
}
