/*
 * Fills the header views of ApplicationInformationActivity from the PackageInfo passed as extra
 * when no store data arrives for the package.
 */
package app.listeners;

import android.content.pm.PackageInfo;

import software.solvefen.phone.update.activities.ApplicationInformationActivity;

/**
 * Runs one deferred UI action on {@code target}, selected by {@code kind}. Kind 9: the store did
 * not answer for the package, so the loading dialog closes and only what the package itself gives
 * is shown. Must run on the UI thread.
 */
public final class UiAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object extra;

    public UiAction(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // target must be the activity and extra a PackageInfo, or these casts throw
        // ClassCastException.
        ApplicationInformationActivity activity = (ApplicationInformationActivity) target;
        PackageInfo packageInfo = (PackageInfo) extra;
        // The dialog is dismissed first, so it closes even if a later step throws.
        activity.loadingDialog.dismiss();
        activity.packageNameView.setText(packageInfo.packageName);
        // The icon and the label come from the device's PackageManager, not from the store.
        activity.infoImage.setImageDrawable(packageInfo.applicationInfo.loadIcon(activity.getPackageManager()));
        activity.appNameView.setText(packageInfo.applicationInfo.loadLabel(activity.getPackageManager()));
        // secondLabelView and thirdLabelView both show lastUpdateTime through formatDate.
        // appPackageNameView shows versionName.
        activity.secondLabelView.setText(ApplicationInformationActivity.formatDate(packageInfo.lastUpdateTime));
        activity.appPackageNameView.setText(packageInfo.versionName);
        activity.thirdLabelView.setText(ApplicationInformationActivity.formatDate(packageInfo.lastUpdateTime));
    }
}
