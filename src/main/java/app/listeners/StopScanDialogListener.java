/*
 * Stops the scan screen's background threads when the dialog is confirmed, then returns to the
 * dashboard.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import software.solvefen.phone.update.activities.AutoScanActivity;
import software.solvefen.phone.update.activities.DashboardScreenActivity;

public final class StopScanDialogListener implements DialogInterface.OnClickListener {

    public final AutoScanActivity activity;


    public StopScanDialogListener(AutoScanActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each of the three threads is checked for null and for being alive, so the listener works
        // before a thread has been created or after it has ended.
        AutoScanActivity activity = this.activity;
        Thread scanThread = activity.scanThread;
        if (scanThread != null && scanThread.isAlive()) {
            // interrupt() only sets a flag and wakes blocking calls. The thread stops only if its
            // own code reacts to the interrupt.
            activity.scanThread.interrupt();
        }
        Thread loadThread = activity.loadThread;
        if (loadThread != null && loadThread.isAlive()) {
            activity.loadThread.interrupt();
        }
        Thread progressThread = activity.progressThread;
        if (progressThread != null && progressThread.isAlive()) {
            activity.progressThread.interrupt();
        }
        // The dialog is closed before the screen changes. Finishing the scan activity keeps it off
        // the back stack after moving to the dashboard.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, DashboardScreenActivity.class));
        activity.finish();
    }

}
