/*
 * A click handler that replaces StartActivity with the dashboard.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import software.solvefen.phone.update.activities.DashboardScreenActivity;
import software.solvefen.phone.update.activities.StartActivity;

/** StartActivity free entry (kind 1): opens the dashboard in place of the start screen. */
public final class StartFreeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StartFreeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target must be a StartActivity, or the cast throws ClassCastException.
        StartActivity activity = (StartActivity) target;
        activity.startActivity(new Intent(activity, DashboardScreenActivity.class));
        // Finishing the start screen takes it off the back stack, so Back from the dashboard does
        // not return to it.
        activity.finish();
    }
}
