/*
 * Turns a product details answer into a billing flow. The first ProductDetails becomes the only
 * entry of the BillingFlowParams, which are launched on activity through the static
 * BillingManager.billingClient. result tells the caller a flow was started; otherwise a log line
 * is all that happens.
 */
package app.premium;

import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import software.solvefen.phone.update.activities.PremiumActivity;

/**
 * Subscription details answered: launches the billing flow for the subscription.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final PremiumActivity activity;
    public final AtomicBoolean result;

    public ProductDetailsListener(BillingManager manager, PremiumActivity activity, AtomicBoolean result) {
        this.manager = manager;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onProductDetailsResponse(c_2 billingResult, List<ProductDetails> productDetailsList) {
        // Both checks must pass: billingResult.a must be 0, and the list must hold an entry, since
        // get(0) throws on an empty list. With several details, only the first is used.
        if (billingResult.a == 0 && !productDetailsList.isEmpty()) {
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList.get(0)).build();
            BillingManager.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params)).build());
            // Set only after launchBillingFlow returns and never cleared here, so a later
            // unsuccessful answer leaves an earlier true in place.
            result.set(true);
        } else {
            // The log line carries billingResult.a, so the value that blocked the launch can be
            // read from the log.
            Log.i(BillingManager.TAG, "getOldPurchases: no product details " + billingResult.a);
        }
    }
}
