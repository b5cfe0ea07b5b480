package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class u_2 implements OnBackInvokedCallback {
    public final ka.a_2 callback;

    public u_2(ka.a_2 action) {
        this.callback = action;
    }

    /**
     * Forwards the platform back event to the wrapped action's b() on whichever thread the system
     * calls it.
     */
    @Override
    public final void onBackInvoked() {
        ka.a_2 action = this.callback;
        la.h_2.e(action, "$onBackInvoked");
        action.b();
    }
}
