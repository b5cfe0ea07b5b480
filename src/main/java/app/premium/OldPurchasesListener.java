/*
 * Receives the in-app purchases found once billing setup succeeds. Any non-empty result marks the
 * user premium and stores each purchase's b() value as the token and the first entry of a() as the
 * product, so with several purchases the last one wins. An empty list is not treated as a lapse
 * here. Instead, subscriptions ("subs") are queried and PurchasesLoadedListener decides, clearing
 * premium when that list is empty too.
 */
package app.premium;

import android.util.Log;

import billing.PurchasesListener;
import billing.QueryParams;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class OldPurchasesListener implements PurchasesListener {
    public final BillingManager manager;

    public OldPurchasesListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchases(List purchases) {
        if (purchases.size() > 0) {
            this.manager.premiumStore.setPremium(true);

            for(Purchase purchase : (List<Purchase>) purchases) {
                Log.i(BillingManager.TAG, "getOldPurchases: premium" + purchase.a() + " " + purchase.b());
                this.manager.premiumStore.setTokenId(purchase.b());
                this.manager.premiumStore.setPurchasedProduct((String) purchase.a().get(0));
            }
        } else {
            com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
            QueryParams.Builder queryRequest = new QueryParams.Builder();
            queryRequest.productType = "subs";
            billingClient.s(queryRequest.build(), new PurchasesLoadedListener(new InAppPurchaseQuery(this.manager)));
            Log.i(BillingManager.TAG, "getOldPurchases: not premium expired");
        }

    }
}
