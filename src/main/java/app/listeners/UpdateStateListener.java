/*
 * Listens to install state changes for an in-app update started from the splash screen. When the
 * download finishes, it logs under the activity's tag and asks the splash activity to show its
 * restart dialog.
 */
package app.listeners;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import software.solvefen.phone.update.activities.SplashScreenActivity;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final SplashScreenActivity activity;

    public UpdateStateListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        SplashScreenActivity splashScreenActivity = activity;
        // Other statuses, such as downloading or installed, are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d(splashScreenActivity.tag, "An update has been downloaded");
            splashScreenActivity.showRestartDialog();
        }
    }
}
