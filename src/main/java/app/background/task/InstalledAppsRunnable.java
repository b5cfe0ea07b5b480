/*
 * Loads the installed application list off the UI thread and stores it in the activity's
 * installedApps. Only then does it post MultiTaskRunnable kind 14, so the UI thread sees the new
 * list.
 */
package app.background.task;

import software.solvefen.phone.update.activities.AutoScanActivity;

/**
 * The app's list thread of AutoScanActivity (kind 13): loads the installed apps, then shows their
 * count through MultiTaskRunnable kind 14 on the UI thread.
 */
public final class InstalledAppsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public InstalledAppsRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        AutoScanActivity activity = (AutoScanActivity) this.target;
        // Flags 0 asks PackageManager for every installed application, with no optional metadata.
        activity.installedApps = activity.getPackageManager().getInstalledApplications(0);
        activity.runOnUiThread(new MultiTaskRunnable(activity, 14));
    }
}
