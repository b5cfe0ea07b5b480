/*
 * Stores one target and runs one of nine actions picked by kind. Some branches make static calls
 * on target. One branch assembles an app-start TraceRecord with three subtraces and a session and
 * logs it. Another reloads an AutoScanActivity's installed-application list and, depending on
 * autoScanFlag, sorts entries into filteredApps or allApps by the FLAG_SYSTEM bit;
 * MultiTaskRunnable's default branch reads the installedApps list set here.
 */
package app.background.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import metrics.ProcessState;
import metrics.SessionRecord;
import metrics.TraceRecord;
import software.solvefen.phone.update.activities.AutoScanActivity;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class ScanRunnable implements Runnable {
    /**
     * Values 0 to 7 are explicit, and any other value is handled as an AutoScanActivity scan.
     */
    public final int kind;
    public final Object target;

    public ScanRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackStatement t = (QueryCallbackStatement) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                throw null;
            }
            // Kinds 1 to 6 each pass target to one static call and return.
            case 1: com.applovin.impl.adview.activity.b.e_2.n((com.applovin.impl.adview.activity.b.e_2) target); return;
            case 2: com.applovin.impl.adview.activity.b.g_2.o((com.applovin.impl.adview.activity.b.g_2) target); return;
            case 3: com.applovin.impl.sdk.a.g_2.n((com.applovin.impl.sdk.a.g_2) target); return;
            case 4: com.applovin.impl.sdk.b.b_2.a((com.applovin.impl.sdk.b.b_2) target); return;
            case 5: com.applovin.impl.sdk.g_2.k((com.applovin.impl.sdk.g_2) target); return;
            case 6: com.applovin.impl.sdk.n_2.j((com.applovin.impl.sdk.n_2) target); return;
            case 7: {
                AppStartTrace t = (AppStartTrace) target;
                AppStartTrace appStartTrace = AppStartTrace.q;
                Objects.requireNonNull(t);
                // The parent trace starts at t.h's wall-clock micros and spans the elapsed micros
                // from t.h to t.k. The three subtraces cover t.h to t.i, t.i to t.j and t.j to
                // t.k, so their durations add up to the parent's. For example, elapsed values of
                // 1000, 1800, 2600 and 5000 give a parent of 4000 and subtraces of 800, 800 and
                // 2400.
                TraceRecord.Builder traceBuilder = TraceRecord.newBuilder();
                traceBuilder.setName("_as");
                traceBuilder.setClientStartTimeUs(t.h.wallClockMicros);
                traceBuilder.setDurationUs(t.k.elapsedMicros - t.h.elapsedMicros);
                // A capacity of 3 matches the three subtraces built below.
                ArrayList arrayList = new ArrayList(3);
                TraceRecord.Builder firstSubtrace = TraceRecord.newBuilder();
                // Each subtrace's start time uses the wall-clock value of the mark that opens its
                // interval, while its duration uses elapsed values.
                firstSubtrace.setName("_astui");
                firstSubtrace.setClientStartTimeUs(t.h.wallClockMicros);
                firstSubtrace.setDurationUs(t.i.elapsedMicros - t.h.elapsedMicros);
                arrayList.add(firstSubtrace.build());
                TraceRecord.Builder secondSubtrace = TraceRecord.newBuilder();
                secondSubtrace.setName("_astfd");
                secondSubtrace.setClientStartTimeUs(t.i.wallClockMicros);
                secondSubtrace.setDurationUs(t.j.elapsedMicros - t.i.elapsedMicros);
                arrayList.add(secondSubtrace.build());
                TraceRecord.Builder thirdSubtrace = TraceRecord.newBuilder();
                thirdSubtrace.setName("_asti");
                thirdSubtrace.setClientStartTimeUs(t.j.wallClockMicros);
                thirdSubtrace.setDurationUs(t.k.elapsedMicros - t.j.elapsedMicros);
                arrayList.add(thirdSubtrace.build());
                // copyOnWrite comes before each direct write to traceBuilder.instance, as
                // protobuf-lite builders require.
                traceBuilder.copyOnWrite();
                TraceRecord.addSubtraces(traceBuilder.instance, arrayList);
                // Exactly one session record, taken from t.n, is attached before the trace is
                // logged with the FOREGROUND_BACKGROUND state.
                SessionRecord build = t.n.toRecord();
                traceBuilder.copyOnWrite();
                TraceRecord.addSessions(traceBuilder.instance, build);
                t.b.log(traceBuilder.build(), ProcessState.FOREGROUND_BACKGROUND);
                return;
            }
            default: {
                AutoScanActivity t = (AutoScanActivity) target;
                Intrinsics.checkNotNullParameter(t, "this$0");
                PackageManager packageManager = t.getPackageManager();
                // installedApps is replaced by a fresh list on every run, but filteredApps and
                // allApps are only appended to, so repeated runs add matches on top of earlier
                // ones.
                t.installedApps = packageManager.getInstalledApplications(0);
                int scanKind = t.autoScanFlag;
                // autoScanFlag 2 collects apps with FLAG_SYSTEM clear into filteredApps, and 3
                // collects apps with it set into allApps. Any other value stops after the refresh.
                if (scanKind == 2) {
                    Intrinsics.checkNotNull(t.installedApps);
                    int size = t.installedApps.size();
                    // For example, with 5 apps of which 2 have FLAG_SYSTEM set, kind 2 adds 3
                    // entries to filteredApps and kind 3 adds 2 to allApps. The size is read once,
                    // before the loop starts.
                    for (int index = 0; index < size; index++) {
                        List<ApplicationInfo> list = t.installedApps;
                        Intrinsics.checkNotNull(list);
                        if ((list.get(index).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            t.filteredApps.add(list.get(index));
                        }
                    }
                    return;
                } else if (scanKind == 3) {
                    Intrinsics.checkNotNull(t.installedApps);
                    int size = t.installedApps.size();
                    for (int index = 0; index < size; index++) {
                        List<ApplicationInfo> list = t.installedApps;
                        Intrinsics.checkNotNull(list);
                        if ((list.get(index).flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            t.allApps.add(list.get(index));
                        }
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
