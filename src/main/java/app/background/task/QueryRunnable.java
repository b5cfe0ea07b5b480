/*
 * Defers one of three calls chosen by kind, using a target and two extra objects. The last branch
 * wraps a TraceRecord in a new MetricRecord builder and hands it, along with a ProcessState, to a
 * TransportDispatcher.
 */
package app.background.task;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import perflogging.Logger;
import metrics.MetricRecord;
import metrics.ProcessState;
import metrics.TraceRecord;
import transport.TransportDispatcher;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class QueryRunnable implements Runnable {
    /**
     * Values 0 and 1 are explicit, and every other value is treated as a TransportDispatcher
     * dispatch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public QueryRunnable(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackDatabase t = (QueryCallbackDatabase) target;
                String sql = (String) arg;
                List<Object> list = (List<Object>) extra;
                Intrinsics.checkNotNullParameter(t, "this$0");
                Intrinsics.checkNotNullParameter(sql, "$sql");
                Intrinsics.checkNotNullParameter(list, "$inputArguments");
                throw null;
            }
            // Kind 1 forwards the listener, ad and view, in that order, to one static call.
            case 1: com.applovin.impl.sdk.utils.m_2.M((AppLovinAdViewEventListener) target, (AppLovinAd) arg, (AppLovinAdView) extra); return;
            default: {
                TransportDispatcher t = (TransportDispatcher) target;
                TraceRecord trace = (TraceRecord) arg;
                ProcessState state = (ProcessState) extra;
                Logger logger = TransportDispatcher.logger;
                MetricRecord.Builder builder = MetricRecord.newBuilder();
                // copyOnWrite is called before writing directly into builder.instance, a step
                // protobuf-lite builders need before their instance is changed.
                builder.copyOnWrite();
                MetricRecord.setTrace(builder.instance, trace);
                // The builder itself, not a built message, is passed on together with the given
                // state.
                t.dispatch(builder, state);
                return;
            }
        }
    }
}
