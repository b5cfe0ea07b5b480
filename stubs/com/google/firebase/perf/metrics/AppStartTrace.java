// Stand-in for Firebase Performance's app start trace, with the R8-renamed fields the app reads:
// a registered flag, b transport, c clock, e trace builder, h..k start points, l..m end points,
// n session, q the shared trace, r its executor.
package com.google.firebase.perf.metrics;

import java.util.concurrent.Executor;

import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.session.PerfSession;

import metrics.TraceRecord;
import perfutil.Timer;
import transport.TransportDispatcher;

public class AppStartTrace {
    public static AppStartTrace q = new AppStartTrace(TransportDispatcher.getInstance());
    public static Executor r = Runnable::run;

    public boolean a;
    public final TransportDispatcher b;
    public final Object c = new Object();
    public final TraceRecord.Builder e = TraceRecord.newBuilder();
    public Timer h;
    public Timer i;
    public Timer j;
    public Timer k;
    public Timer l;
    public Timer m;
    public PerfSession n = new PerfSession();

    public AppStartTrace(TransportDispatcher transport) {
        this.b = transport;
    }

    /** The time the trace measures from. */
    public static Timer a() {
        return FirebasePerfProvider.getAppStartTime();
    }

    /** Ends the trace's registration. */
    public void b() {
        a = false;
    }
}
