/*
 * Holds one target object and an integer selector, and on run() performs the deferred action that
 * kind picks. Kinds 3 to 8 and 10 cast the target and call one library method. Kind 2 cancels a
 * worker's job once its future has been cancelled. Kind 9 syncs a dropdown's recorded popup state,
 * and any kind above 10 or below 0 marks an auto-scan as complete on screen. Both fields are
 * final, and the target must match the type its kind casts to.
 */
package app.background.task;

import android.widget.TextView;

import androidx.work.CoroutineWorker;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.adview.AppLovinFullscreenActivity;

import dropdown.DropdownMenuDelegate;

import futures.BaseFuture;

import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.AutoScanActivity;

public final class TaskRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the branch in run(). Values not listed as cases reach the default branch.
     */
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind runs a different deferred action on the target
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.r_2.e(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 1: {
                TaskOwner owner = (TaskOwner) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getClass();
                throw null;
            }
            // Does something only when f holds a BaseFuture.Cancellation. In any other state,
            // including not finished yet, it returns without effect.
            case 2: {
                CoroutineWorker worker = (CoroutineWorker) this.target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                if (worker.f.value instanceof BaseFuture.Cancellation)
                    worker.e.cancel(null);
                return;
            }
            case 3: {
                androidx.work.impl.background.systemalarm.c_2.b(
                        (androidx.work.impl.background.systemalarm.c_2) this.target);
                return;
            }
            case 4: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.a.g_2.r((com.applovin.impl.sdk.a.g_2) this.target);
                return;
            }
            case 6: {
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) this.target);
                return;
            }
            case 7: {
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) this.target);
                return;
            }
            case 8: {
                com.applovin.impl.sdk.utils.u_2.f((com.applovin.impl.sdk.utils.u_2.a_2) this.target);
                return;
            }
            case 9: {
                DropdownMenuDelegate owner = (DropdownMenuDelegate) this.target;
                // The popup state is read live from the view each time this runs.
                boolean popupShowing = owner.autoCompleteView.isPopupShowing();
                // The callback runs before the field is updated, so during the call popupShowing
                // still holds the value stored by the previous run.
                owner.onPopupShowingChanged(popupShowing);
                owner.popupShowing = popupShowing;
                return;
            }
            case 10: {
                ((com.google.android.material.timepicker.d_2) this.target).i();
                return;
            }
            default: {
                // Reached for any kind outside 0 to 10.
                AutoScanActivity activity = (AutoScanActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView view = activity.scanProcessView;
                // Throws if the activity has not yet assigned its scan view.
                Intrinsics.checkNotNull(view);
                view.setText(activity.getString(R.string.complet));
                return;
            }
        }
    }
}
