/*
 * Bundles a target and an integer kind into a Runnable, so one call on an AppLovin SDK object can
 * be queued and run later. run() casts the target to the type that the kind expects and makes that
 * one call.
 */
package androidx.activity;

import com.applovin.impl.sdk.a.g_2;

/**
 * Runs one deferred call on target, picked by kind. Kinds 1 to 4 each map to one call, and any
 * other value, including 0, goes to n_2.e.
 */
public final class AdCallRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdCallRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        g_2.l((g_2) this.target);
                    } else {
                        // The target of this default case must be an n_2, so kind 0 with a target
                        // of any other type fails with ClassCastException here.
                        com.applovin.impl.sdk.n_2.e((com.applovin.impl.sdk.n_2) this.target);
                    }
                } else {
                    com.applovin.impl.adview.b_2.r((com.applovin.impl.adview.b_2) this.target);
                }
            } else {
                // Kind 2 is the only case that calls an instance method, te(). The other kinds
                // pass the target to a static method of its own class.
                com.applovin.impl.adview.activity.b.e_2 controller = (com.applovin.impl.adview.activity.b.e_2) this.target;
                controller.te();
            }
        } else {
            com.applovin.impl.a.a.a_2.g((com.applovin.impl.a.a.a_2) this.target);
        }
    }
}
