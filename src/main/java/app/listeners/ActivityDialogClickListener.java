/*
 * One click listener serves two buttons, chosen by an integer kind that also decides what the
 * target object is.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import software.solvefen.phone.update.activities.PremiumActivity;
import software.solvefen.phone.update.activities.StartActivity;

public final class ActivityDialogClickListener implements View.OnClickListener {


    public final int kind;
    public final Object target;

    /**
     * The caller must pair the kind with the right target: 0 needs a StartActivity, and any other
     * value needs an AlertDialog. A mismatch fails with ClassCastException on click.
     */
    public ActivityDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final StartActivity activity = (StartActivity) target;
                // Opens the premium screen without finishing the start screen, so Back returns to
                // it.
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                break;
            default:
                final AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
        }

    }

}
