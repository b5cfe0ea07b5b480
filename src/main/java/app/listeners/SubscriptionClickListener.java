/*
 * Click listener whose integer kind selects the action: 0 closes a dialog, and any other value
 * opens the store's subscription page from the premium screen.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import software.solvefen.phone.update.activities.PremiumActivity;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * The kind decides the target's type: 0 expects an AlertDialog, and any other value a
     * PremiumActivity. A mismatch throws ClassCastException on click.
     */
    public SubscriptionClickListener(Object _target, int _kind) {
        kind = _kind;
        target = _target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
            default:
                PremiumActivity activity = (PremiumActivity) target;
                // The base URL points to the store's account subscriptions page.
                String baseUrl = "https://play.google.com/store/account/subscriptions";
                String parameter = "sku";
                String value = "mySku";
                String parameter_ = "package";
                String value_ = "software.solvefen.phone.update";
                // A VIEW intent with an https URI is handled by the store app or a browser, if
                // either is installed.
                try {
                    // The query appended is ?sku=mySku&package=software.solvefen.phone.update.
                    // Values are concatenated without URL encoding.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(baseUrl + "?" + parameter + "=" + value + "&" + parameter_ + "=" + value_)));
                } catch (
                        ActivityNotFoundException e) {
                    // When no app can handle the intent, the exception is caught and only its
                    // stack trace is printed. Nothing is shown to the user, and the screen stays
                    // as it is.
                    e.printStackTrace();
                }
                break;

        }

    }

}
