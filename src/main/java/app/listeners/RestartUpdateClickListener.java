/*
 * A dialog button handler that asks SplashScreenActivity's appUpdateManager to finish installing
 * the update.
 */
package app.listeners;

import android.content.DialogInterface;

import software.solvefen.phone.update.activities.SplashScreenActivity;

/** Restart dialog button (kind 1): installs the downloaded update. */
public final class RestartUpdateClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public RestartUpdateClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // target must be a SplashScreenActivity, or the cast throws ClassCastException.
        SplashScreenActivity activity = (SplashScreenActivity) target;
        // With no appUpdateManager set, the click does nothing.
        if (activity.appUpdateManager != null) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
