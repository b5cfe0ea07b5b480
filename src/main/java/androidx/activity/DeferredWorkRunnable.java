/*
 * Carries a target and an integer kind through to run(), which casts the target for that kind and
 * makes one call. The calls forward to AppLovin SDK helpers, start profileinstaller work with the
 * target as the Context, or by default show the full app count on the scan screen. AppScanRunnable
 * posts kind 8 to the UI thread when its scan covers allApps rather than filteredApps.
 */
package androidx.activity;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.impl.adview.activity.b.g_2;
import com.applovin.impl.sdk.a.f_2;

import software.solvefen.phone.update.activities.AutoScanActivity;

/**
 * Runs one deferred call on target, picked by kind. Any kind above 7 is treated as an
 * AutoScanActivity.
 */
public final class DeferredWorkRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredWorkRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                l_2.a((l_2) this.target);
                return;
            case 1:
                // Passing Runnable::run as the executor makes the work run on the calling thread,
                // with c_2.a and false as the remaining arguments.
                androidx.profileinstaller.c_2.b((Context) this.target, Runnable::run, androidx.profileinstaller.c_2.a, false);
                return;
            case 2:
                o1.u_2 source = (o1.u_2) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
                source.getClass();
                throw null;
            case 3:
                com.applovin.impl.adview.activity.b.e_2.q((com.applovin.impl.adview.activity.b.e_2) this.target);
                return;
            case 4:
                g_2.k((g_2) this.target);
                return;
            case 5:
                f_2.b((f_2) this.target);
                return;
            case 6:
                com.applovin.impl.sdk.j_2.h((com.applovin.impl.sdk.j_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.n_2.g((com.applovin.impl.sdk.n_2) this.target);
                return;
            // Negative kinds land here too, not only values above 7.
            default:
                AutoScanActivity autoScanActivity = (AutoScanActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoScanActivity, "this$0");
                TextView textView = autoScanActivity.appsCountView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                // Displays allApps size minus one and uses it as the progress maximum. For
                // example, 10 apps give 9, and an empty list gives -1.
                textView.setText(String.valueOf(autoScanActivity.allApps.size() - 1));
                ProgressBar progressBar = autoScanActivity.scannerProgressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
                progressBar.setMax(autoScanActivity.allApps.size() - 1);
                return;
        }
    }
}
