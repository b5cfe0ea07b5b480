/*
 * One click handler shared by two screens, with the branch chosen by kind. Kind 0 saves a boolean
 * preference, closes the given dialog and ends the dashboard's task affinity. Any other kind
 * drives the lifetime one-time purchase on the premium screen, in this order of checks: lifetime
 * already shown, network available, subscription already recorded, billing connected. owner and
 * target are untyped, so each branch casts them, and a mismatched pair fails with
 * ClassCastException only when clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.QueryProductDetailsParams;
import app.premium.OneTimeDetailsListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.premium.BillingManager;
import app.premium.SubscriptionClickListener;
import app.premium.NetworkUtils;
import app.premium.PremiumPreferences;
import software.solvefen.phone.update.R;
import software.solvefen.phone.update.activities.DashboardScreenActivity;
import software.solvefen.phone.update.activities.PremiumActivity;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Only 0 is special-cased; every other value, not just 1, takes the purchase path.
     */
    public final int kind;
    public final AppCompatActivity owner;
    public final Object target;

    public MultiClickListener(AppCompatActivity owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 expects a DashboardScreenActivity and a Dialog. Any other value expects a
        // PremiumActivity and a Ref.ObjectRef holder whose element is a BillingManager.
        switch (kind) {
            case 0: {
                DashboardScreenActivity dashboardActivity = (DashboardScreenActivity) owner;
                Dialog dialog = (Dialog) target;
                // Store the flag, then close the dialog and the app
                SharedPreferences sharedPreferences = dashboardActivity.getSharedPreferences("sharedsdfsdfsdfasdoitnowdfasdduplieremsss",
                        0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("Filndtosavdoitnowesasdfasdfaremovertagd", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already set before finishAffinity runs.
                editor.apply();
                dialog.dismiss();
                dashboardActivity.finishAffinity();
                return;
            }
            default: {
                PremiumActivity premiumActivity = (PremiumActivity) owner;
                kotlin.jvm.internal.Ref.ObjectRef billing = (kotlin.jvm.internal.Ref.ObjectRef) target;
                // Visibility 0 is View.VISIBLE: the lifetime plan already shows as owned, so no
                // purchase is started.
                if (premiumActivity.getBinding().lifetimeActiveView.getVisibility() == 0) {
                    Toast.makeText(premiumActivity, "Already a Premium User", 0).show();
                    premiumActivity.continueAsPremium();
                } else if (NetworkUtils.isOnline(premiumActivity)) {
                    PremiumPreferences premiumUser = premiumActivity.premiumUser;
                    // An empty purchased product id means no subscription is recorded; any
                    // non-empty id routes the click to the cancel-first dialog instead of buying.
                    if (!"".equals(premiumUser.getPurchasedProduct())) {
                        // A subscription is active: ask the user to cancel it before the one time purchase
                        PremiumPreferences currentUser = premiumActivity.premiumUser;
                        String purchasedProduct = currentUser.getPurchasedProduct();
                        ViewGroup group = (ViewGroup) premiumActivity.findViewById(android.R.id.content);
                        // Inflating against the content view with attachToRoot false applies the
                        // layout's root parameters while leaving the dialog, not the content view,
                        // as the owner of the view.
                        View dialogView = LayoutInflater.from(premiumActivity).inflate(R.layout.permission_dialog, group, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(premiumActivity);
                        builder.setView(dialogView);
                        AlertDialog alertDialog = builder.create();
                        Window window = alertDialog.getWindow();
                        // A transparent ColorDrawable lets the layout's own background show
                        // instead of the default dialog frame.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        // Not cancelable, so back or an outside tap cannot close it; the user must
                        // press one of the two buttons.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                        View allowButton = (LinearLayout) dialogView.findViewById(R.id.btnallow);
                        View denyButton = (LinearLayout) dialogView.findViewById(R.id.btndeny);
                        ((TextView) dialogView.findViewById(R.id.textAllow)).setText("Cancel Sub");
                        ((TextView) dialogView.findViewById(R.id.textDeny)).setText("Continue");
                        ((TextView) dialogView.findViewById(R.id.textDialog))
                                .setText("You have already subscribed to " + purchasedProduct
                                + ". Kindly cancel current subscription to avail one time purchase to use app ads free for lifetime");
                        // Cancel Sub passes the dialog, the subscribed product id and the activity
                        // to SubscriptionClickListener.
                        allowButton.setOnClickListener(new SubscriptionClickListener(alertDialog, purchasedProduct, premiumActivity, premiumActivity));
                        denyButton.setOnClickListener(new ActivityDialogClickListener(alertDialog, 1));
                    } else {
                        BillingManager billingManager = (BillingManager) billing.element;
                        PremiumActivity.OneTimePurchaseCallback callback = new PremiumActivity.OneTimePurchaseCallback(premiumActivity);
                        // The callback is published through a static field, so it is set before
                        // the query starts and is replaced by each later lifetime click.
                        BillingManager.premiumCallback = callback;
                        // Passed to OneTimeDetailsListener; it starts false and the not-connected
                        // path leaves it false.
                        AtomicBoolean purchaseResult = new AtomicBoolean(false);
                        // billingConnected is a static flag. When it is false, no query is sent
                        // and only a new connection is started, so nothing is bought until the
                        // user taps again.
                        if (BillingManager.billingConnected) {
                            // Look up the one time product before starting the purchase
                            ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
                            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                            productBuilder.setProductId("one_time_pay");
                            productBuilder.setProductType("inapp");
                            products.add(productBuilder.build());
                            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                            paramsBuilder.setProductList(products);
                            QueryProductDetailsParams params = paramsBuilder.build();
                            // The query is asynchronous: this call returns at once, and any
                            // purchase continues in OneTimeDetailsListener when the billing client
                            // answers.
                            BillingManager.billingClient.queryProductDetailsAsync(params, new OneTimeDetailsListener(premiumActivity, purchaseResult));
                        } else {
                            Log.i("BillingTag", "getOldPurchases: Please try Again Later2");
                            billingManager.startConnection();
                            purchaseResult.set(false);
                        }
                        purchaseResult.get();
                    }
                } else {
                    NetworkUtils.showConnectivityDialog(premiumActivity, premiumActivity);
                }
                return;
            }
        }
    }
}
