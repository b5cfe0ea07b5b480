/*
 * Runs the per-app scan off the UI thread. It waits for loadThread and scanThread, picks
 * filteredApps when autoScanFlag is 2 and allApps otherwise, and calls checkAppVersion for each
 * app on this thread. Every view change is posted with runOnUiThread. It ends by posting
 * UiActionRunnable kind 9 and calling setIdle(true).
 */
package app.background.task;

import android.content.pm.ApplicationInfo;

import androidx.activity.DeferredTaskRunnable;
import androidx.activity.DeferredWorkRunnable;

import java.util.List;

import software.solvefen.phone.update.activities.AutoScanActivity;

/**
 * The app's scan thread of AutoScanActivity (kind 11). After the list threads it shows the count of
 * the apps of the scan kind (2 user apps, 3 system apps), checks each against its store page and
 * keeps the scanned and update counters current, then shows "complete". An interrupt stops it.
 */
public final class AppScanRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AppScanRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        AutoScanActivity activity = (AutoScanActivity) this.target;
        try {
            if (activity.loadThread != null) activity.loadThread.join();
            if (activity.scanThread != null) activity.scanThread.join();
        } catch (InterruptedException e) {
            // An interrupt during either join ends the scan before any list is read, and
            // setIdle(true) is never reached. An interrupt between apps does the same.
            return;
        }
        List<ApplicationInfo> apps;
        if (activity.autoScanFlag == 2) {
            apps = activity.filteredApps;
            activity.runOnUiThread(new DeferredTaskRunnable(activity, 11));
        } else {
            apps = activity.allApps;
            activity.runOnUiThread(new DeferredWorkRunnable(activity, 8));
        }
        for (int i = 0; i < apps.size(); i++) {
            if (Thread.currentThread().isInterrupted()) return;
            ApplicationInfo app = apps.get(i);
            // loadIcon runs inside the posted lambda, so the icon is loaded on the UI thread, not
            // here.
            activity.runOnUiThread(() -> activity.currentAppImage.setImageDrawable(app.loadIcon(activity.getPackageManager())));
            activity.checkAppVersion(app, i, activity.autoScanFlag);
            // Copied into an effectively final local so the lambda can capture it. The counter
            // shows the zero-based index, so after the last of 5 apps it reads 4, which matches
            // the size-minus-one maximum set by kind 11 or kind 8.
            int scanned = i;
            activity.runOnUiThread(() -> {
                activity.scannedCountView.setText(String.valueOf(scanned));
                activity.updateCountView.setText(String.valueOf(activity.getUpdateApps().size()));
            });
        }
        activity.runOnUiThread(new UiActionRunnable(activity, 9));
        activity.setIdle(true);
    }
}
