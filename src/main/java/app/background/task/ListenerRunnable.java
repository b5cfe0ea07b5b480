/*
 * Stores a receiver and two untyped arguments and, when run() is called, makes one call picked by
 * kind among three branches. Each branch casts the stored objects to that branch's parameter
 * types, so a mismatch between kind and the objects surfaces only as a ClassCastException inside
 * run().
 */
package app.background.task;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class ListenerRunnable implements Runnable {
    /**
     * Values 0 and 1 have their own cases, and every other value, negatives included, runs the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * The parameter order is target, arg, extra, kind, the same as in AdEventRunnable.
     */
    public ListenerRunnable(Object target, Object arg, Object extra, int kind) {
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
            // Kind 1 casts arg to a Runnable, and the default casts extra to an Activity; both
            // forward all three objects unchanged.
            case 1: com.applovin.impl.mediation.g_2.e((com.applovin.impl.mediation.g_2) target, (Runnable) arg, (com.applovin.impl.mediation.b.a_2) extra); return;
            default: com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) target, (com.applovin.impl.privacy.a.e_2) arg, (Activity) extra); return;
        }
    }
}
