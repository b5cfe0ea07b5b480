/*
 * Handles the dashboard's premium button: when online, or when the user is already premium, it
 * opens the premium screen. Otherwise it shows a connectivity dialog.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.premium.NetworkUtils;
import software.solvefen.phone.update.activities.DashboardScreenActivity;
import software.solvefen.phone.update.activities.PremiumActivity;

public final class PremiumButtonListener implements View.OnClickListener {

    public final DashboardScreenActivity activity;

    public PremiumButtonListener(DashboardScreenActivity _activity) {
        activity = _activity;
    }


    @Override
    public final void onClick(View view) {

        if (NetworkUtils.isOnline(activity)) {
            activity.startActivity(new Intent(activity, PremiumActivity.class));
            // Finishing the dashboard removes it from the back stack, so Back does not return to
            // it.
            activity.finish();
        } else {


            // Mode 0 is MODE_PRIVATE. A missing "premium" key reads as false, so an offline user
            // with no saved flag gets the dialog.
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("PremiumUser", 0);
            boolean booleanValue = sharedPreferences.getBoolean("premium", false);
            if (!booleanValue) {
                // The activity is passed twice, as the context and as the second argument the
                // helper needs. The dashboard stays open.
                NetworkUtils.showConnectivityDialog(activity, activity);
            } else {
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                activity.finish();
            }

        }
    }
}
