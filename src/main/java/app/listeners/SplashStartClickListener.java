/*
 * A click handler that replaces the splash screen with StartActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import software.solvefen.phone.update.activities.SplashScreenActivity;
import software.solvefen.phone.update.activities.StartActivity;

/** Splash start card (kind 3): opens StartActivity in place of the splash screen. */
public final class SplashStartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SplashStartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target must be a SplashScreenActivity, or the cast throws ClassCastException.
        SplashScreenActivity activity = (SplashScreenActivity) target;
        activity.startActivity(new Intent(activity, StartActivity.class));
        // Finishing the splash screen takes it off the back stack, so Back from StartActivity does
        // not return to it.
        activity.finish();
    }
}
