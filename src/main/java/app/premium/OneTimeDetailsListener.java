/*
 * Answers a one-time product details query by reusing ProductDetailsListener's launch logic, then
 * posts DeferredTaskRunnable kind 12 to the UI thread.
 */
package app.premium;

import androidx.activity.DeferredTaskRunnable;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import software.solvefen.phone.update.activities.PremiumActivity;

/**
 * One-time product details answered: launches the billing flow for it, then makes the purchase
 * button usable again on the UI thread.
 */
public final class OneTimeDetailsListener implements ProductDetailsResponseListener {
    public final PremiumActivity activity;
    public final AtomicBoolean result;

    public OneTimeDetailsListener(PremiumActivity activity, AtomicBoolean result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onProductDetailsResponse(c_2 billingResult, List<ProductDetails> productDetailsList) {
        // manager is passed as null. ProductDetailsListener launches through the static
        // BillingManager.billingClient and never reads that field. result becomes true only when a
        // flow is launched.
        new ProductDetailsListener(null, activity, result).onProductDetailsResponse(billingResult, productDetailsList);
        // Posted whether or not the flow launched, so the follow-up UI work runs in both cases.
        activity.runOnUiThread(new DeferredTaskRunnable(activity, 12));
    }
}
