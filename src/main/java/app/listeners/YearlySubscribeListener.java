/*
 * Click handler for the yearly plan on the premium screen. A visible yearly marker sends the user
 * on as premium with a toast. Otherwise, an online device starts the yearly_sub purchase via
 * BillingManager, and an offline one sees the connectivity dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.premium.BillingManager;
import app.premium.NetworkUtils;
import software.solvefen.phone.update.activities.PremiumActivity;

public final class YearlySubscribeListener implements View.OnClickListener {
    /**
     * Its element is cast to BillingManager on each online click, so it may be set after this
     * listener exists.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef billing;
    public final PremiumActivity activity;

    public YearlySubscribeListener(PremiumActivity premiumActivity, kotlin.jvm.internal.Ref.ObjectRef billingHolder) {
        this.activity = premiumActivity;
        this.billing = billingHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity premiumActivity = activity;
        kotlin.jvm.internal.Ref.ObjectRef billingHolder = billing;
        // Visibility 0 is View.VISIBLE, meaning the yearly plan already shows as active.
        if (premiumActivity.getBinding().yearlyActiveView.getVisibility() == 0) {
            Toast.makeText(premiumActivity, "Already a Premium User", 0).show();
            premiumActivity.continueAsPremium();
            return;
        }
        boolean isOnline = NetworkUtils.isOnline(premiumActivity);
        PremiumActivity premiumActivity2 = premiumActivity;
        if (isOnline) {
            ((BillingManager) billingHolder.element).purchase(premiumActivity, "yearly_sub", new PremiumActivity.YearlyPurchaseCallback(premiumActivity));
        } else {
            NetworkUtils.showConnectivityDialog(premiumActivity2, premiumActivity2);
        }
    }
}
