/*
 * Click handler for a dialog button. It dismisses the dialog, then starts an ACTION_VIEW intent
 * for the store's subscription-management page. The intent carries productName as the sku
 * parameter and the package name taken from context as the package parameter. context and activity
 * are both taken as PremiumActivity; the first supplies the package name and the second starts the
 * intent.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import software.solvefen.phone.update.activities.PremiumActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final String productName;
    public final Context context;
    public final Activity activity;

    public SubscriptionClickListener(androidx.appcompat.app.AlertDialog dialog,
                              String productName,
                              PremiumActivity context,
                              PremiumActivity activity) {
        this.dialog = dialog;
        this.productName = productName;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        String productName = this.productName;
        Context context = this.context;
        Activity activity = this.activity;
        alertDialog.dismiss();
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + productName + "&package=" + context.getPackageName())));
    }
}
