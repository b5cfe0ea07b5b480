package com.applovin.exoplayer2.a;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.premium.BillingManager;
import software.solvefen.phone.update.activities.PremiumActivity;

/**
 * One-time product details answered: launches the billing flow for it, then makes the purchase
 * button usable again on the UI thread.
 */
public final class g0_2 implements ProductDetailsResponseListener {
    public final PremiumActivity activity;
    public final AtomicBoolean result;

    public g0_2(PremiumActivity activity, AtomicBoolean result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onProductDetailsResponse(c_2 billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.a == 0 && !productDetailsList.isEmpty()) {
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList.get(0)).build();
            BillingManager.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(params)).build());
            result.set(true);
        }
        activity.runOnUiThread(new androidx.activity.j_2(activity, 12));
    }
}
