/*
 * Fills the information screen's views from values prepared earlier, then dismisses its loading
 * dialog.
 */
package app.listeners;

import android.content.pm.PackageInfo;

import software.solvefen.phone.update.activities.ApplicationInformationActivity;

public final class AppInfoUpdater implements Runnable{
    @Override
    public final void run() {
        // Android views may only be changed on the thread that owns them, so this runnable has to
        // run on the activity's UI thread.
        ApplicationInformationActivity activity = applicationInformationActivity;
        // The loading dialog is dismissed before the views are filled.
        activity.loadingDialog.dismiss();
        // availableVersion, dates and packageLabel are shown as they were passed in. The icon and
        // label below are loaded from the PackageManager when the runnable runs.
        activity.firstLabelView.setText(availableVersion);
        activity.releaseDateView.setText(dates);
        activity.packageNameView.setText(packageLabel);
        activity.infoImage.setImageDrawable(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
        activity.appNameView.setText(packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
        activity.secondLabelView.setText(ApplicationInformationActivity.formatDate(packageInfo.lastUpdateTime));
        activity.appPackageNameView.setText(packageInfo.versionName);
        // Shows the same lastUpdateTime as secondLabelView, formatted the same way.
        activity.thirdLabelView.setText(ApplicationInformationActivity.formatDate(packageInfo.lastUpdateTime));
    }

    public final ApplicationInformationActivity applicationInformationActivity;
    public final String availableVersion;
    public final String dates;
    public final String packageLabel;
    public final PackageInfo packageInfo;


    /**
     * The arguments are stored as given. A null packageInfo causes a NullPointerException when
     * run() executes.
     */
    public AppInfoUpdater(ApplicationInformationActivity activity, String availableVersion, String dates, String packageLabel, PackageInfo packageInfo) {
        this.applicationInformationActivity = activity;
        this.availableVersion = availableVersion;
        this.dates = dates;
        this.packageLabel = packageLabel;
        this.packageInfo = packageInfo;
    }
}
