/*
 * Delivers a synchronous activity result on a later turn. run() reads the value, looks up the key
 * registered for the request code in the registry's a, and then either passes the value to that
 * key's callback or parks it in f. The maps a, d, e, f and g belong to the registry and are shared
 * with its other users. This runnable changes only d, f and g.
 */
package androidx.activity;

import androidx.activity.result.g_2;

/**
 * Hands a stored result for requestCode to its registered callback, or keeps it when no callback
 * is present.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final g_2 owner;
    public final int requestCode;
    public final androidx.activity.result.contract.ActivityResultContract.SynchronousResult result;

    public ResultDeliveryRunnable(g_2 registry, int i, androidx.activity.result.contract.ActivityResultContract.SynchronousResult resultHolder) {
        this.owner = registry;
        this.requestCode = i;
        this.result = resultHolder;
    }

    @Override
    public final void run() {
        g_2 registry = this.owner;
        Object data = this.result.getValue();
        String key = registry.a.get(this.requestCode);
        // A request code with no key in a is ignored and the result dropped.
        if (key != null) {
            g_2.a_2 callbackHolder = registry.e.get(key);
            // A holder whose callback a is null is treated like a missing holder, and the result
            // is parked below.
            if (callbackHolder != null) {
                androidx.activity.result.b_2 callback = callbackHolder.a;
                if (callback != null) {
                    // Delivery happens only if the key was still pending in d, and removing it
                    // makes delivery at most once. If it was not pending, the result is discarded.
                    if (registry.d.remove(key)) {
                        callback.a(data);
                    }
                    return;
                }
            }
            // No active callback: keep the result until one is registered.
            registry.g.remove(key);
            registry.f.put(key, data);
        }
    }
}
