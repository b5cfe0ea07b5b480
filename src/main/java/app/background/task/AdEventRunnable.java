/*
 * Stores a receiver and two arguments as untyped Objects so that run() can make one call later,
 * with the int kind choosing among four branches. Each branch casts the stored objects to the
 * types it needs and passes them on. If kind is paired with objects of the wrong types, the
 * failure appears only when run() executes.
 */
package app.background.task;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class AdEventRunnable implements Runnable {
    /**
     * Any value other than 0, 1 or 2 falls through to the default branch, so kind is never
     * range-checked.
     */
    public final int kind;
    /**
     * target, arg and extra are stored without checks or casts, and their meaning depends entirely
     * on kind.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * This constructor takes kind last, unlike MixedTaskRunnable and WebInitRunnable, which take
     * it second.
     */
    public AdEventRunnable(Object target, Object arg, Object extra, int kind) {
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
                SupportSQLiteQuery query = (SupportSQLiteQuery) arg;
                QueryCallbackProgram program = (QueryCallbackProgram) extra;
                Intrinsics.checkNotNullParameter(t, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(program, "$queryInterceptorProgram");
                query.getSql();
                throw null;
            }
            // Kinds 1, 2 and the default each forward target, arg and extra, in that order, to a
            // single static call and then return.
            case 1: com.applovin.exoplayer2.m.n_2.a_2.i((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.v_2) arg, (com.applovin.exoplayer2.c.h_2) extra); return;
            case 2: com.applovin.impl.mediation.g_2.q((com.applovin.impl.mediation.g_2) target, (MaxAdapterResponseParameters) arg, (Activity) extra); return;
            default: com.applovin.impl.sdk.utils.m_2.R((AppLovinAdViewEventListener) target, (AppLovinAd) arg, (AppLovinAdView) extra); return;
        }
    }
}
