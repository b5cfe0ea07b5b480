/*
 * A click handler that starts one system uninstall request for each entry in RemoveAppsActivity's
 * shared removablePackages list.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import software.solvefen.phone.update.activities.RemoveAppsActivity;

/**
 * Click on the remove icon (kind 2): asks the system to uninstall each selected package, each with
 * request code 1002.
 */
public final class RemoveSelectedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RemoveSelectedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a RemoveAppsActivity, or the cast throws ClassCastException.
        RemoveAppsActivity activity = (RemoveAppsActivity) this.target;
        // removablePackages is static, so the list is read at click time rather than captured when
        // the listener is made. An empty list starts nothing.
        for (PackageInfo packageInfo : RemoveAppsActivity.removablePackages) {
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + packageInfo.packageName));
            // Every request uses code 1002, so results coming back to the activity cannot be told
            // apart by request code.
            activity.startActivityForResult(intent, 1002);
        }
    }
}
