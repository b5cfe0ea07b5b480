/*
 * Bundles a target and an integer kind into a Runnable, so a single call can be handed to any
 * thread or executor and dispatched later by run(). Depending on kind, run() refreshes an
 * activity's menu, forwards to AppLovin SDK helpers, registers a multi-instance invalidation
 * observer through a remote service, completes the app start trace with its subtraces and session,
 * or updates views on the scan and display screens. Instances share no state of their own;
 * everything read or written belongs to the target or to statics of AppStartTrace and
 * FirebasePerfProvider. Each case returns as soon as its work is done, so exactly one case runs
 * per call.
 */
package androidx.activity;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u1_2;

import com.applovin.impl.sdk.a.g_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.provider.FirebasePerfProvider;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.AutoScanActivity;
import software.solvefen.phone.update.activities.DisplayActivity;

/**
 * Runs one deferred call on target, picked by kind. The target must have the type the chosen case
 * casts to, or run() throws ClassCastException.
 */
public final class DeferredCallRunnable implements Runnable {
    /**
     * Fixed at construction. Kinds 0 to 10 each have a case, and every other value, negatives
     * included, goes to the default case.
     */
    public final int kind;
    public final Object target;

    public DeferredCallRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind selects which deferred task runs on the target.
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                ((u1_2) this.target).c(false);
                return;
            case 2:
                o1.l_2 client = (o1.l_2) this.target;
                // Fails at once if target is null. Kind 10 and the default case use the same
                // guard.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    // The task does nothing when the service is null. Only a non-null service has
                    // k1 called and the observer handed to the tracker.
                    o1.h_2 service = client.g;
                    if (service != null) {
                        // k1's result for h and a is stored in e before the observer is handed
                        // over. So e is already set even if the observer check below then throws.
                        client.e = service.k1(client.h, client.a);
                        o1.j_2 tracker = client.b;
                        o1.j_2.c_2 observer = client.f;
                        if (observer != null) {
                            tracker.a(observer);
                        } else {
                            // A null f throws UninitializedPropertyAccessException, which the
                            // RemoteException handler does not catch, so it leaves run() and
                            // reaches the caller.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                    }
                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            case 3:
                com.applovin.impl.adview.activity.b.e_2.p((com.applovin.impl.adview.activity.b.e_2) this.target);
                return;
            case 4:
                ((com.applovin.impl.adview.a_2) this.target).qO();
                return;
            case 5:
                com.applovin.impl.adview.b_2.p((com.applovin.impl.adview.b_2) this.target);
                return;
            case 6:
                g_2.q((g_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.e.s_2.c((com.applovin.impl.sdk.e.s_2) this.target);
                return;
            case 8:
                a4.l_2 holder = (a4.l_2) this.target;
                // Each run builds a new d0.b_2 around the holder and passes it to f on the
                // holder's field d.
                holder.d.f(new d0.b_2(holder));
                return;
            case 9:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Runs at most once per trace. Field l is assigned just below, so a repeat run
                // finds it non-null and records nothing.
                if (appStartTrace.l == null) {
                    // baseTime comes from the static AppStartTrace.a(). It is the start point for
                    // the trace duration and the uptime metric, while the class-load metric starts
                    // from the provider's time instead.
                    perfutil.Timer baseTime = AppStartTrace.a();
                    // getClass() on c acts only as a null check. A null c throws
                    // NullPointerException before l is set, so a later run would try again.
                    appStartTrace.c.getClass();
                    // The new Timer stored in l is the shared end point of all three durations,
                    // read back through l and endTime.
                    appStartTrace.l = new perfutil.Timer();
                    metrics.TraceRecord.Builder traceBuilder = appStartTrace.e;
                    // The main trace's start is baseTime's wall-clock reading, while its duration
                    // uses elapsedMicros. The two clocks are never mixed within one subtraction.
                    traceBuilder.setClientStartTimeUs(baseTime.wallClockMicros);
                    // The duration is end minus start on elapsedMicros, in its own units. For example, a
                    // base of 1000 and an end of 1500 give 500.
                    traceBuilder.setDurationUs(appStartTrace.l.elapsedMicros - baseTime.elapsedMicros);
                    metrics.TraceRecord.Builder classLoadMetric = metrics.TraceRecord.newBuilder();
                    classLoadMetric.setName("_experiment_classLoadTime");
                    classLoadMetric.setClientStartTimeUs(FirebasePerfProvider.getAppStartTime().wallClockMicros);
                    perfutil.Timer appStartTime = FirebasePerfProvider.getAppStartTime();
                    perfutil.Timer endTime = appStartTrace.l;
                    appStartTime.getClass();
                    // Measured from the provider's app start time rather than baseTime, so this
                    // metric spans from that earlier start to the same end point.
                    classLoadMetric.setDurationUs(endTime.elapsedMicros - appStartTime.elapsedMicros);
                    appStartTrace.e.addSubtrace(classLoadMetric.build());
                    metrics.TraceRecord.Builder uptimeMetric = metrics.TraceRecord.newBuilder();
                    uptimeMetric.setName("_experiment_uptimeMillis");
                    uptimeMetric.setClientStartTimeUs(baseTime.wallClockMicros);
                    // Same subtraction as above but on uptimeMicros. An end of 900 against a base of
                    // 400 records 500.
                    uptimeMetric.setDurationUs(appStartTrace.l.uptimeMicros - baseTime.uptimeMicros);
                    appStartTrace.e.addSubtrace(uptimeMetric.build());
                    protobuf.GeneratedMessage.Builder metricBuilder = appStartTrace.e;
                    // The session is taken from n at this moment, converted by toRecord(), and
                    // attached to e alongside the two subtraces.
                    metrics.SessionRecord sessionInfo = appStartTrace.n.toRecord();
                    // copyOnWrite runs before the session is added directly to the builder's
                    // instance, so the change lands on the builder's own copy rather than on a
                    // message already built from it.
                    metricBuilder.copyOnWrite();
                    metrics.TraceRecord.addSessions((metrics.TraceRecord) metricBuilder.instance, sessionInfo);
                    // The follow-up task on executor r is queued only once m is also set. The
                    // trace finishes through b() only when flag a is true.
                    if (appStartTrace.m != null && appStartTrace.l != null) {
                        // Since l was set just above, only m decides whether the follow-up is
                        // queued. If m is still null, nothing is queued now, and because l is set,
                        // a later run will not come back here.
                        AppStartTrace.r.execute(new app.background.task.MultiTaskRunnable(appStartTrace, 13));
                        if (appStartTrace.a) {
                            appStartTrace.b();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                AutoScanActivity autoScanActivity = (AutoScanActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoScanActivity, "this$0");
                // scanProcessView must exist by now. checkNotNull fails on null rather than
                // skipping, unlike the icon checks in the default case.
                TextView textView = autoScanActivity.scanProcessView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                textView.setText(autoScanActivity.getString(R.string.scan));
                return;
            // Every kind not matched above lands here, so any unexpected kind is cast to
            // DisplayActivity.
            default:
                DisplayActivity displayActivity = (DisplayActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayActivity, "this$0");
                ImageView imageView = displayActivity.heightViewIcon;
                // Each icon may be null and is skipped if so. The two view icons appear and the
                // other two are removed from layout.
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                ImageView imageView2 = displayActivity.widthViewIcon;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
                ImageView imageView3 = displayActivity.heightIcon;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
                ImageView imageView4 = displayActivity.widthIcon;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
