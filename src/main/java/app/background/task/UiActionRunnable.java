/*
 * Stores one target and runs one of ten actions chosen by kind: a static call on target, a refresh
 * of an InstallationManager, or setting AutoScanActivity's scan status text.
 */
package app.background.task;

import android.widget.TextView;

import com.applovin.impl.sdk.ae;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import installations.InstallationManager;
import kotlin.jvm.internal.Intrinsics;
import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.AutoScanActivity;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class UiActionRunnable implements Runnable {
    /**
     * Values 0 to 8 are explicit, and any other value expects target to be an AutoScanActivity.
     */
    public final int kind;
    public final Object target;

    public UiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackDatabase t = (QueryCallbackDatabase) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                throw null;
            }
            // Kinds 1 to 7 each pass target to one static call and return.
            case 1: com.applovin.impl.adview.activity.b.f_2.n((com.applovin.impl.adview.activity.b.f_2) target); return;
            case 2: com.applovin.impl.adview.b_2.t((com.applovin.impl.adview.b_2) target); return;
            case 3: com.applovin.impl.mediation.d.f_2.h((com.applovin.impl.mediation.d.f_2) target); return;
            case 4: ae.c((ae) target); return;
            case 5: com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) target); return;
            case 6: com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2) target); return;
            case 7: MaxAdPlacer.b((MaxAdPlacer) target); return;
            case 8: {
                InstallationManager t = (InstallationManager) target;
                Object lock = InstallationManager.lock;
                // The refresh runs on whichever thread executes run(), with false as its only
                // argument.
                t.refresh(false);
                return;
            }
            default: {
                AutoScanActivity t = (AutoScanActivity) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                // scanProcessView must already be bound, or checkNotNull throws
                // NullPointerException. Because this sets a view's text, run() must execute on the
                // UI thread for this kind.
                TextView f = t.scanProcessView;
                Intrinsics.checkNotNull(f);
                // The text comes from the R.string.complet resource, resolved through the
                // activity's current resources.
                f.setText(t.getString(R.string.complet));
                return;
            }
        }
    }
}
