/*
 * Wraps a target and an integer kind into a Runnable whose run() casts the target by kind and
 * makes one call on it. Besides forwarding to AppLovin SDK helpers, the cases run and clear a
 * stored task, recreate an activity through reflected members with recreate() as the fallback, log
 * the built app start trace, size the scan counter and progress bar, and re-enable the premium
 * purchase button. Instances share no state; what they touch is the target's fields and the static
 * members of f_2. A kind paired with a target of the wrong type fails with ClassCastException only
 * when run() executes.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.adview.activity.b.g_2;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.perf.metrics.AppStartTrace;

import d0.f_2;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.AutoScanActivity;
import software.solvefen.phone.update.activities.PremiumActivity;

/**
 * Runs one deferred call on target, picked by kind. The target must match the cast of the chosen
 * case.
 */
public final class DeferredTaskRunnable implements Runnable {
    /**
     * Chosen at construction and never changed, so one instance always runs the same case.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside run(). Kinds 0 to 11 each expect their own type, and
     * every other value, negatives included, expects a PremiumActivity.
     */
    public final Object target;

    public DeferredTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.activity.f_2 task = (androidx.activity.f_2) this.target;
                Runnable runnable = task.b;
                // Field b is cleared after it runs, so a second run does nothing. If b throws, it
                // stays set.
                if (runnable != null) {
                    // b is read into a local first, so if the task sets b to another runnable
                    // while it runs, the line after still clears that new value.
                    runnable.run();
                    task.b = null;
                    return;
                }
                return;
            case 1:
                // Reflection relies only on members held statically in f_2, which are not looked
                // up here. Any that are null send the code to the plain recreate() path.
                Activity activity = (Activity) this.target;
                int compatValue = d0.a_2.c;
                // A finishing activity is never recreated.
                if (activity.isFinishing()) {
                    return;
                }
                // Recreate through reflection where available, otherwise fall back to recreate().
                boolean recreated = true;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the plain recreate() path is always used.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    Class<?> reflectedClass = f_2.a;
                    activity.recreate();
                } else {
                    Class<?> reflectedClass = f_2.a;
                    boolean isOreo = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                    // Below 28, field e or field d must be non-null; on 26 and 27, f is also
                    // required. Otherwise the code falls through to a plain recreate().
                    if ((!isOreo || f_2.f != null) && (f_2.e != null || f_2.d != null)) {
                        try {
                            // If either reflected field value is null, recreated becomes false and
                            // the fallback below runs.
                            Object token = f_2.c.get(activity);
                            if (token != null) {
                                Object invokeTarget = f_2.b.get(activity);
                                if (invokeTarget != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are built around this activity and registered
                                    // on the whole application. They go to d0.c_2 together with
                                    // the token, and to d0.d_2 together with the application.
                                    f_2.a_2 callbacks = new f_2.a_2(activity);
                                    // The callbacks are registered before the restart is
                                    // triggered. The same d0.d_2 task is posted whether that step
                                    // succeeds or throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = f_2.g;
                                    // Posted before the restart call, so on this handler it is
                                    // queued ahead of the d0.d_2 task posted afterwards.
                                    handler.post(new d0.c_2(callbacks, token));
                                    try {
                                        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
                                            // The argument array must match the reflected method's
                                            // nine parameters in order. Outside 26 and 27, this
                                            // path still calls recreate().
                                            f_2.f.invoke(invokeTarget, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable th) {
                                        f_2.g.post(new d0.d_2(application, callbacks));
                                        throw th;
                                    }
                                    handler.post(new d0.d_2(application, callbacks));
                                } else {
                                    recreated = false;
                                }
                            } else {
                                recreated = false;
                            }
                        } catch (Throwable unused) {
                            // Any failure lands here, including the throwable rethrown by the
                            // inner catch after it queues d0.d_2. recreated then becomes false, so
                            // for example on API 26 a failing reflected invoke still ends in a
                            // plain recreate() below.
                            recreated = false;
                        }
                    } else {
                        recreated = false;
                    }
                }
                // Example: on API 25 with both f_2.e and f_2.d null, recreated is false and this
                // line recreates the activity. On API 28 and above, recreated stays true after the
                // call above, so recreate() is not called a second time.
                if (!recreated) {
                    activity.recreate();
                }
                return;
            case 2:
                com.applovin.impl.adview.activity.b.e_2.k((com.applovin.impl.adview.activity.b.e_2) this.target);
                return;
            case 3:
                g_2.p((g_2) this.target);
                return;
            case 4:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) this.target);
                return;
            case 5:
                com.applovin.impl.mediation.d.e_2.l((com.applovin.impl.mediation.d.e_2) this.target);
                return;
            case 6:
                com.applovin.impl.mediation.g_2.s((com.applovin.impl.mediation.g_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) this.target);
                return;
            case 8:
                com.applovin.impl.sdk.network.f_2.d((com.applovin.impl.sdk.network.f_2) this.target);
                return;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 10:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Submits the built trace e under FOREGROUND_BACKGROUND.
                appStartTrace.b.log(appStartTrace.e.build(), metrics.ProcessState.FOREGROUND_BACKGROUND);
                return;
            case 11:
                AutoScanActivity autoScanActivity = (AutoScanActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoScanActivity, "this$0");
                TextView textView = autoScanActivity.appsCountView;
                // Fails if appsCountView is null, before any text changes. The progress bar is
                // checked separately, only after the text is set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                // Shows the list size minus one and uses the same value as the progress maximum.
                // For example, 5 entries give 4, and an empty list gives -1.
                textView.setText(String.valueOf(autoScanActivity.filteredApps.size() - 1));
                ProgressBar progressBar = autoScanActivity.scannerProgressBar;
                kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
                progressBar.setMax(autoScanActivity.filteredApps.size() - 1);
                return;
            default:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // Makes the purchase button clickable again and sets its text color to white.
                premiumActivity.getBinding().purchaseButton.setClickable(true);
                premiumActivity.getBinding().purchaseButtonText.setTextColor(premiumActivity.getResources().getColor(R.color.white));
                return;
        }
    }
}
