/*
 * Dialog button handler that closes the dialog and then ends the dashboard activity along with
 * every activity beneath it that shares its task affinity.
 */
package app.listeners;

import android.content.DialogInterface;

import software.solvefen.phone.update.activities.DashboardScreenActivity;

public final class FinishAffinityListener implements DialogInterface.OnClickListener {
    public final DashboardScreenActivity activity;

    public FinishAffinityListener(DashboardScreenActivity dashboardScreenActivity) {
        this.activity = dashboardScreenActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DashboardScreenActivity dashboardScreenActivity = activity;
        // Dismissing before finishing means no dialog is still showing on an activity that is
        // being torn down.
        dialogInterface.dismiss();
        dashboardScreenActivity.finishAffinity();
    }
}
