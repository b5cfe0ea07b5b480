/*
 * Carries two objects and an integer selector so that one deferred action can be posted as a
 * single Runnable. Kinds 1 to 5 cast both objects and pass them to a library static method. Any
 * other kind runs the first object as a task and reports an exception from it to the owning
 * completable task. All fields are final and set once by the constructor, and each caller must
 * pair a kind with objects of the types that branch casts to.
 */
package app.background.task;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.ad_2;

import java.lang.ref.WeakReference;

import tasks.CompletableTask;

public final class TripleTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The selector is the middle argument, between the two objects.
     */
    public TripleTaskRunnable(Object first, int type, Object second) {
        this.kind = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Runnable command = (Runnable) this.first;
                androidx.fragment.app.r_2.e(this.second);
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            // Cases 1 to 5 do nothing beyond casting and forwarding, so a mismatched pair fails
            // here with ClassCastException.
            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2.i(
                        (com.applovin.exoplayer2.b.g_2.a_2) this.first, (com.applovin.exoplayer2.c.e_2) this.second);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.c(
                        (com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second);
                return;
            }
            case 3: {
                com.applovin.impl.adview.activity.b.a_2.e(
                        (com.applovin.impl.adview.activity.b.a_2) this.first, (String) this.second);
                return;
            }
            case 4: {
                com.applovin.impl.mediation.d.e_2.m(
                        (com.applovin.impl.mediation.d.e_2) this.first, (MaxErrorImpl) this.second);
                return;
            }
            case 5: {
                ad_2.b(
                        (ad_2) this.first, (WeakReference) this.second);
                return;
            }
            default: {
                // Run the task and report a failure to the owning task
                Runnable task = (Runnable) this.first;
                CompletableTask.ResultCallback callback = (CompletableTask.ResultCallback) this.second;
                try {
                    // When the task succeeds, no result is set here. Only an Exception reaches
                    // setException, and an Error propagates out of run().
                    task.run();
                } catch (Exception e) {
                    ((CompletableTask.ResultHandler) callback).this$0.setException(e);
                }
                return;
            }
        }
    }
}
