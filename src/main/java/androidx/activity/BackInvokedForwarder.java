/*
 * Adapts a Kotlin no-argument function to the platform's OnBackInvokedCallback, so a back event
 * dispatched by the system runs the stored action.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final kotlin.jvm.functions.Function0 callback;

    public BackInvokedForwarder(kotlin.jvm.functions.Function0 action) {
        this.callback = action;
    }

    /**
     * Forwards the platform back event to the wrapped action's b() on whichever thread the system
     * calls it.
     */
    @Override
    public final void onBackInvoked() {
        kotlin.jvm.functions.Function0 action = this.callback;
        // Fails before invoking if the action stored at construction is null. Whatever invoke()
        // returns is discarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$onBackInvoked");
        action.invoke();
    }
}
