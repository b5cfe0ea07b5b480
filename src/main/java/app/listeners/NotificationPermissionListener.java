/*
 * Click handler that asks for notification permission, then closes the dialog that offered it.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import software.solvefen.phone.update.activities.DashboardScreenActivity;

public final class NotificationPermissionListener implements View.OnClickListener {

    public final DashboardScreenActivity activity;

    public final AlertDialog alertDialog;

    public NotificationPermissionListener(DashboardScreenActivity _activity, AlertDialog _alertDialog) {
        activity = _activity;
        alertDialog = _alertDialog;
    }

    @Override
    public final void onClick(View view) {

        // Notification permission only needs a runtime request on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The answer arrives in the activity's permission-result callback with request code
            // 102. That code must match what the activity checks.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
        }
        // The dialog is dismissed on every API level, including below 33, where no request is
        // made.
        alertDialog.dismiss();
    }
}
