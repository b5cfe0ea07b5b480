/*
 * Defers one of four calls chosen by kind. Each call takes target plus one argument cast to the
 * type that call expects, such as a WebView or an SDK initialization listener.
 */
package app.background.task;

import android.webkit.WebView;

import com.applovin.impl.sdk.ae;
import com.applovin.sdk.AppLovinSdk;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class WebInitRunnable implements Runnable {
    /**
     * Values 0, 1 and 2 are explicit, and any other value runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public WebInitRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackDatabase t = (QueryCallbackDatabase) target;
                String sql = (String) arg;
                Intrinsics.checkNotNullParameter(t, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                throw null;
            }
            // Kinds 1, 2 and the default forward target and arg unchanged to a single static call
            // and return.
            case 1: com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.c.e_2) arg); return;
            case 2: ae.a((ae) target, (WebView) arg); return;
            default: com.applovin.impl.sdk.n_2.f((com.applovin.impl.sdk.n_2) target, (AppLovinSdk.SdkInitializationListener) arg); return;
        }
    }
}
