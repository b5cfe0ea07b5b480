package app.listeners;

import android.util.Log;

import software.solvefen.phone.update.activities.SplashScreenActivity;

/**
 * Install-state callback for the splash screen. Every other state is ignored; only this one
 * prompts the restart dialog.
 */
public final class UpdateStateListener implements p7.a_2 {
    public final SplashScreenActivity activity;

    public UpdateStateListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // p7.a_2
    public final void a(n7.b_2 state) {
        SplashScreenActivity splashScreenActivity = activity;
        // 11: the update has finished downloading
        if (state.c() == 11) {
            Log.d(splashScreenActivity.logTag, "An update has been downloaded");
            splashScreenActivity.showRestartDialog();
        }
    }
}
