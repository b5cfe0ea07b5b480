package androidx.activity;

import android.os.RemoteException;
import android.util.Log;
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
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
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
                la.h_2.e(client, "this$0");
                try {
                    // The task does nothing when the service is null. Only a non-null service has
                    // k1 called and the observer handed to the tracker.
                    o1.h_2 service = client.g;
                    if (service != null) {
                        client.e = service.k1(client.h, client.a);
                        o1.j_2 tracker = client.b;
                        o1.j_2.c_2 observer = client.f;
                        if (observer != null) {
                            tracker.a(observer);
                        } else {
                            la.h_2.g("observer");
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
                holder.d.f(new d0.b_2(holder));
                return;
            case 9:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Runs at most once per trace. Field l is assigned just below, so a repeat run
                // finds it non-null and records nothing.
                if (appStartTrace.l == null) {
                    s9.j_2 baseTime = AppStartTrace.a();
                    appStartTrace.c.getClass();
                    appStartTrace.l = new s9.j_2();
                    t9.m_2.a_2 traceBuilder = appStartTrace.e;
                    traceBuilder.t(baseTime.a);
                    // The duration is end minus start on field b, in b's own units. For example, a
                    // base of 1000 and an end of 1500 give 500.
                    traceBuilder.u(appStartTrace.l.b - baseTime.b);
                    t9.m_2.a_2 classLoadMetric = t9.m_2.P();
                    classLoadMetric.v("_experiment_classLoadTime");
                    classLoadMetric.t(FirebasePerfProvider.getAppStartTime().a);
                    s9.j_2 appStartTime = FirebasePerfProvider.getAppStartTime();
                    s9.j_2 endTime = appStartTrace.l;
                    appStartTime.getClass();
                    // Measured from the provider's app start time rather than baseTime, so this
                    // metric spans from that earlier start to the same end point.
                    classLoadMetric.u(endTime.b - appStartTime.b);
                    appStartTrace.e.s(classLoadMetric.o());
                    t9.m_2.a_2 uptimeMetric = t9.m_2.P();
                    uptimeMetric.v("_experiment_uptimeMillis");
                    uptimeMetric.t(baseTime.a);
                    // Same subtraction as above but on field c. An end of 900 against a base of
                    // 400 records 500.
                    uptimeMetric.u(appStartTrace.l.c - baseTime.c);
                    appStartTrace.e.s(uptimeMetric.o());
                    y9.s_2.a_2 metricBuilder = appStartTrace.e;
                    t9.k_2 sessionInfo = appStartTrace.n.a();
                    metricBuilder.q();
                    t9.m_2.B((t9.m_2) metricBuilder.b, sessionInfo);
                    // The follow-up task on executor r is queued only once m is also set. The
                    // trace finishes through b() only when flag a is true.
                    if (appStartTrace.m != null && appStartTrace.l != null) {
                        AppStartTrace.r.execute(new o1.n_2(appStartTrace, 13));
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
                int i = AutoScanActivity.defaultValue;
                la.h_2.e(autoScanActivity, "this$0");
                TextView textView = autoScanActivity.scanProcessView;
                la.h_2.b(textView);
                textView.setText(autoScanActivity.getString(R.string.scan));
                return;
            // Every kind not matched above lands here, so any unexpected kind is cast to
            // DisplayActivity.
            default:
                DisplayActivity displayActivity = (DisplayActivity) this.target;
                int i2 = DisplayActivity.DEFAULT_INDEX;
                la.h_2.e(displayActivity, "this$0");
                ImageView imageView = displayActivity.heightViewIcon;
                // Each icon may be null and is skipped if so. 0 is View.VISIBLE and 8 is
                // View.GONE, so the two view icons appear and the other two are removed from
                // layout.
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                ImageView imageView2 = displayActivity.widthViewIcon;
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                }
                ImageView imageView3 = displayActivity.heightIcon;
                if (imageView3 != null) {
                    imageView3.setVisibility(8);
                }
                ImageView imageView4 = displayActivity.widthIcon;
                if (imageView4 != null) {
                    imageView4.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
